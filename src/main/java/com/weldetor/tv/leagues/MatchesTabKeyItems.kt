/*
 * Maps a list index to the key function's result for that fixture.
 */
package com.weldetor.tv.leagues

internal class MatchesTabKeyItems(
    private val key: (FixtureItem) -> Any,
    private val items: List<FixtureItem>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
