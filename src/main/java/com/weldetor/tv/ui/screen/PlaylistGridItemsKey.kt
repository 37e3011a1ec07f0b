/*
 * Maps a grid index to the key the given lambda computes for that channel.
 */
package com.weldetor.tv.ui.screen

import com.weldetor.tv.core.model.M3uChannel

class PlaylistGridItemsKey(
    private val key: (M3uChannel) -> Any,
    private val items: List<M3uChannel>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any =
        this.key.invoke(this.items[i])
}
