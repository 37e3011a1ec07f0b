/*
 * Binds one playlist to a click callback; invoking it passes that playlist along.
 */
package com.weldetor.tv.ui.screen

import com.weldetor.tv.core.model.NetworkPlaylist

internal class PlaylistClickAction(
    private val onPlaylistClick: (NetworkPlaylist) -> Unit,
    private val playlist: NetworkPlaylist
) : () -> Unit {
    override fun invoke() = onPlaylistClick(playlist)
}
