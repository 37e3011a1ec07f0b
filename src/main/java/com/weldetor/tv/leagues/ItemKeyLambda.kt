/*
 * Turns a lazy-list index into a stable key by passing the index and its item to the given key
 * function.
 */
package com.weldetor.tv.leagues

internal class ItemKeyLambda(
    private val key: (Int, LeagueItem) -> Any,
    private val items: List<LeagueItem>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
