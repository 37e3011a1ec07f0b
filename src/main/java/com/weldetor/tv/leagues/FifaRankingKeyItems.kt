/*
 * Turns a list index into a key by applying the key function to that ranking row.
 */
package com.weldetor.tv.leagues

internal class FifaRankingKeyItems(
    private val key: (Any) -> Any?,
    private val items: List<FifaRankRow>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
