/*
 * Looks up the fixture at an index and returns the content type the function gives it.
 */
package com.weldetor.tv.leagues

internal class MatchesTabTypeItemsB(
    private val contentType: (FixtureItem) -> Any?,
    private val items: List<FixtureItem>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
