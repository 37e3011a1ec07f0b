/*
 * Turns a per-channel content-type lambda into the index-based form by indexing the captured list.
 */
package com.weldetor.tv.ui.screen

import com.weldetor.tv.core.model.M3uChannel

class PlaylistGridItemsContentType(
    private val contentType: (M3uChannel) -> Any?,
    private val items: List<M3uChannel>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = this.contentType.invoke(this.items[i])
}
