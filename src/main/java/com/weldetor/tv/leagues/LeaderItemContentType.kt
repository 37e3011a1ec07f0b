/*
 * Gives every leader item a null content type, after indexing into items.
 */
package com.weldetor.tv.leagues

internal class LeaderItemContentType(
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        items[it]
        return null
    }
}
