/*
 * Maps an index to contentType(items[index]); an index outside the list makes List.get throw.
 */
package com.weldetor.tv.ui.screen

import com.weldetor.tv.core.model.NetworkPlaylist

class PlaylistContentType(
    private val contentType: (NetworkPlaylist) -> Any?,
    private val items: List<NetworkPlaylist>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
