/*
 * Reads items[index], so an index out of range throws, then gives every item a null content type.
 */
package com.weldetor.tv.leagues

internal class ItemContentTypeLambda(
    private val items: List<LeagueItem>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
