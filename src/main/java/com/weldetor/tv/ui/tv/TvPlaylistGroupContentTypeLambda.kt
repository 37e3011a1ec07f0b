/*
 * Adapts a per-item content-type function to an index-based one by applying it to items[index]; an
 * index outside the list throws.
 */
package com.weldetor.tv.ui.tv

class TvPlaylistGroupContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
