/*
 * Adapts an item-based content type lambda into an index-based one by looking up items[index].
 */
package com.weldetor.tv.tvmode

private class TvModeScreenContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
