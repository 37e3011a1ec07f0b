/*
 * Everything sits in one column that fills the padded scaffold area. Two caller-owned MutableState
 * holders are shared with the children. subTab chooses which list the grid shows and is written
 * back through the sub-tab row's callback. refreshing drives the pull indicator; nothing here
 * resets it, so the caller must clear it when a reload ends. The lists, the ui state, the click
 * handlers and the focus requester pass through unchanged to the grid content.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.weldetor.tv.core.database.entity.CategoryEntity
import com.weldetor.tv.core.model.NetworkPlaylist
import com.weldetor.tv.ui.viewnodel.ChannelTabUiState

/**
 * Scaffold content for the Categories tab.
 * Renders: TV mode banner → sub-tab row → pull-to-refresh grid.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CategoryTabContentLambda(
    categoryList: List<CategoryEntity>,
    playlists: List<NetworkPlaylist>,
    subTab: MutableState<Int>,
    onRefresh: () -> Unit,
    refreshing: MutableState<Boolean>,
    uiState: ChannelTabUiState,
    onCategoryClick: (CategoryEntity) -> Unit,
    firstItemFocus: FocusRequester,
    onPlaylistClick: (NetworkPlaylist) -> Unit,
    padding: PaddingValues
) {
    // Scaffold padding is applied once, on the outer column, so the banner, tabs and grid all sit
    // inside it.
    val projedModifier = Modifier.fillMaxSize().padding(padding)
    Column(modifier = projedModifier) {
        TvModeBanner()
        // Reading subTab.value during composition subscribes this scope, so switching tabs
        // recomposes both the tab row and the grid.
        val selectedTab = subTab.value
        val categoryCount = categoryList.size
        val playlistCount = playlists.size
        // Keyed on subTab, the same lambda survives recompositions; a different state object
        // yields a new lambda that writes to it.
        val onTabSelected: (Int) -> Unit = remember(subTab) {
            { subTab.value = it }
        }
        ChannelSubTabs(
            selectedTab,
            categoryCount,
            playlistCount,
            onTabSelected
        )

        // Read here so that a change to refreshing recomposes the box with the new indicator
        // state.
        val refreshingValue = refreshing.value
        PullToRefreshBox(
            isRefreshing = refreshingValue,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize()
        ) {
            CategoryTabPullToRefreshContent(
                categoryList = categoryList,
                playlists = playlists,
                subTab = subTab,
                uiState = uiState,
                onCategoryClick = onCategoryClick,
                firstItemFocus = firstItemFocus,
                onPlaylistClick = onPlaylistClick
            )
        }
    }
}
