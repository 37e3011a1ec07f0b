/*
 * Shows a playlist's filtered channels as a grid or a list, picked by the state's view mode, with
 * a centred notice when nothing matches. Both layouts get the same channels, favourites, play
 * handler, favourite toggle and context-menu callback, so a tap in either one goes through the
 * local playChannel helper.
 */
package com.weldetor.tv.ui.screen

import android.content.Context
import com.weldetor.tv.core.model.M3uChannel
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel
import com.weldetor.tv.ui.viewnodel.ViewMode
import com.weldetor.tv.util.navigateToPlayerWithAd
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
internal fun PlaylistDetailChannelContent(
    state: PlaylistDetailState,
    context: Context,
    viewModel: PlaylistDetailViewModel,
    onContextMenu: (M3uChannel?) -> Unit
) {
    // The notice is hidden while loading, so an empty list during a fetch does not read as no
    // results. The grid or list below is still composed in either case.
    if (state.filteredChannels.isEmpty() && !state.isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("No channels found", color = Color.White.copy(alpha = 0.45f), fontSize = 16.sp)
        }
    }
        // Opens the player behind an ad and adds the channel to the recent list
    fun playChannel (ch: M3uChannel) {
            // The single channel is wrapped in a one-element list for the player entry point.
            navigateToPlayerWithAd(context, listOf(ch.toLinkEntity()))
            viewModel.addToRecent(ch.url)
    }

    when (state.viewMode) {
            // Every mode other than GRID falls through to the list view.
            ViewMode.GRID -> PlaylistGridView (
                state.filteredChannels,
                state.favourites,
                ::playChannel,
                viewModel::toggleFavourite,
                { onContextMenu(it) }
            )
            else -> PlaylistListView (
                state.filteredChannels,
                state.favourites,
                ::playChannel,
                viewModel::toggleFavourite,
                { onContextMenu(it) }
            )
    }
}
