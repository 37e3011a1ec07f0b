/*
 * subTab.value picks one of two grids: 0 shows category cards, and any other value shows playlist
 * cards. Both branches have the same shape. When the branch's list is empty, a centred full-size
 * box shows a message if uiState is Idle and a spinner otherwise. The two-column grid is still
 * composed after it, ending in a full-width spacer. Whichever grid is shown, its first card takes
 * firstItemFocus.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.core.database.entity.CategoryEntity
import com.weldetor.tv.core.model.NetworkPlaylist
import com.weldetor.tv.ui.viewnodel.ChannelTabUiState

/** Pull-to-refresh content: grid with Fixed(2), padding 12, 12dp gaps. */
@Composable
internal fun BoxScope.CategoryTabPullToRefreshContent(
    categoryList: List<CategoryEntity>,
    playlists: List<NetworkPlaylist>,
    subTab: MutableState<Int>,
    uiState: ChannelTabUiState,
    onCategoryClick: (CategoryEntity) -> Unit,
    firstItemFocus: FocusRequester,
    onPlaylistClick: (NetworkPlaylist) -> Unit
) {
    // Only the first card in the grid receives the initial focus requester, every time it is
    // composed; every other card gets a bare Modifier.
    fun firstMod(index: Int): Modifier {
        var modifier: Modifier = Modifier
        if (index == 0) {
            // With an empty list no card is composed, so firstItemFocus is attached to nothing.
            modifier = modifier.focusRequester(firstItemFocus)
        }
        return modifier
    }

    // Only 0 selects categories; values 1, 2 or -1 all fall through to the playlist branch.
    if (subTab.value == 0) {
        // Empty state shown above grid if list is empty
        if (categoryList.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Idle with an empty list means loading has finished and there is nothing to show.
                // Every other state, Error included, shows the spinner instead.
                if (uiState == ChannelTabUiState.Idle) {
                    Text(
                        text = "No channels available",
                        fontSize = 18.sp,
                        color = Color.White
                    )
                } else {
                    CircularProgressIndicator(
                        color = CCardAccent,
                        strokeWidth = 3.dp
                    )
                }
            }
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Keys are built from the ids, so each id must be unique within the list, because lazy
            // grids reject duplicate keys. For example, ids 5 and 7 give the keys "cat_5" and
            // "cat_7".
            items(
                count = categoryList.size,
                key = { "cat_${categoryList[it].id}" }
            ) { index ->
                renderCategoryCard(
                    category = categoryList[index],
                    onClick = onCategoryClick,
                    modifier = firstMod(index)
                )
            }
            // maxLineSpan stretches the spacer across both columns, which leaves 24dp of scroll
            // room below the last row even when the row holds one card.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    } else {
        // Empty state shown above grid if list is empty
        if (playlists.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Same rule as for categories: the text appears only when Idle, and the spinner
                // appears in every other state.
                if (uiState == ChannelTabUiState.Idle) {
                    Text(
                        text = "No playlists available",
                        fontSize = 18.sp,
                        color = Color.White
                    )
                } else {
                    CircularProgressIndicator(
                        color = CCardAccent,
                        strokeWidth = 3.dp
                    )
                }
            }
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Keyed the same way with a pl_ prefix. Index 0 here also takes firstItemFocus, which
            // is possible because only one branch is composed at a time.
            items(
                count = playlists.size,
                key = { "pl_${playlists[it].id}" }
            ) { index ->
                renderPlaylistCard(
                    playlist = playlists[index],
                    onClick = onPlaylistClick,
                    modifier = firstMod(index)
                )
            }
            // Full-width bottom spacer, as in the category grid.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
