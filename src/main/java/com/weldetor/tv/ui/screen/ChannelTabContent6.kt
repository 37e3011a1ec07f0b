/*
 * Lays out the Channels tab as a vertical stack: a search bar, a favourites filter row and a
 * pull-to-refresh area wrapping the channel list. The query, showFavOnly, refreshing and sheetItem
 * values are MutableState objects owned by the caller. Writes made here or in ChannelTabList are
 * therefore seen by the caller on the next recomposition. This composable only reads refreshing,
 * so the indicator stays visible until something else sets it to false.
 */
package com.weldetor.tv.ui.screen

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import com.weldetor.tv.ui.viewnodel.ChannelTabUiState
import androidx.compose.foundation.layout.PaddingValues

/**
 * Root content for the Channels tab: search bar, optional favourites chip row
 * and the pull-to-refresh channel list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChannelTabContent(
    padding: PaddingValues,
    query: MutableState<String>,
    favCount: Int,
    channelList: List<ChannelWithLinks>,
    showFavOnly: MutableState<Boolean>,
    refreshing: MutableState<Boolean>,
    onRefresh: () -> Unit,
    shown: List<ChannelWithLinks>,
    uiState: ChannelTabUiState,
    favourites: Set<String>,
    context: Context,
    onPlayed: (ChannelWithLinks) -> Unit,
    onToggleFav: (ChannelWithLinks) -> Unit,
    firstItemFocus: FocusRequester,
    sheetItem: MutableState<ChannelWithLinks?>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        horizontalAlignment = Alignment.Start
    ) {
        // Clearing writes an empty string into the same query state that ChannelTabList receives,
        // so the list sees the cleared value on the next recomposition.
        CategoryChannelSearchBar(
            query.value,
            { query.value = it },
            { query.value = "" }
        )

        // With favCount at 0 the row is omitted entirely, and showFavOnly can no longer be changed
        // from this row.
        if (favCount > 0) {
            // The first lambda sets showFavOnly to false and the second sets it to true; the
            // current value is passed in so the row can show which one is active.
            CategoryFavChipRow(
                channelList.size,
                favCount,
                showFavOnly.value,
                { showFavOnly.value = false },
                { showFavOnly.value = true }
            )
        }

        // fillMaxSize fills only the space the Column has left after the search bar and the
        // optional chip row.
        PullToRefreshBox(
            isRefreshing = refreshing.value,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize()
        ) {
            // Gets both the full channelList and the already prepared shown list, plus the shared
            // states, so it can read and change the query, filter and sheet selection itself.
            ChannelTabList(
                channelList = channelList,
                shown = shown,
                uiState = uiState,
                query = query,
                showFavOnly = showFavOnly,
                favourites = favourites,
                context = context,
                onPlayed = onPlayed,
                onToggleFav = onToggleFav,
                firstItemFocus = firstItemFocus,
                sheetItem = sheetItem
            )
        }
    }
}
