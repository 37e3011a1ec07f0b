/*
 * Composable list item that shows the playlist at the given index as a card. It forwards clicks to
 * the caller's onPlaylistClick with that same playlist, so the caller decides what opening it
 * does.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldetor.tv.core.model.NetworkPlaylist

class PlaylistItem(
    private val items: List<NetworkPlaylist>,
    private val onPlaylistClick: (NetworkPlaylist) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val playlist = items[index]
        val onClick = { onPlaylistClick(playlist) }
        PlaylistResultCard(playlist, onClick)
    }
}
