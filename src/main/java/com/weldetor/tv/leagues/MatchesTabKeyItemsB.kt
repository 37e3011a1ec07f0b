/*
 * Looks up the fixture at an index and returns its computed key.
 */
package com.weldetor.tv.leagues

internal class MatchesTabKeyItemsB(
    private val key: (FixtureItem) -> Any,
    private val items: List<FixtureItem>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
