/*
 * Maps a lazy-list index to the key of items[index]; out-of-range indices throw.
 */
package com.weldetor.tv.ui.tv

private fun tvPlaylistItemKey(key: (Any?) -> Any?, items: List<Any?>): (index: Int) -> Any? =
    { index -> key(items[index]) }
