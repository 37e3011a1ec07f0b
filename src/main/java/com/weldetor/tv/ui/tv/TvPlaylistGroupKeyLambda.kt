/*
 * Maps a lazy-list index to an item key by applying the key function to items[index].
 */
package com.weldetor.tv.ui.tv

class TvPlaylistGroupKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
