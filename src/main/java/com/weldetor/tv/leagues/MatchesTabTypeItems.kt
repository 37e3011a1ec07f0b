/*
 * Maps a list index to the content type computed for that fixture item.
 */
package com.weldetor.tv.leagues

internal class MatchesTabTypeItems(
    private val contentType: (FixtureItem) -> Any?,
    private val items: List<FixtureItem>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
