/*
 * Adapts a per-item content-type function into an index-based lookup over a list.
 */
package com.weldetor.tv.leagues

internal class FootballItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
