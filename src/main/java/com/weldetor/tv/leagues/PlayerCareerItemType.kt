/*
 * Maps a lazy list index to its career item's content type, which may be null.
 */
package com.weldetor.tv.leagues

internal class PlayerCareerItemType(
    private val contentType: (CareerTeam) -> Any?,
    private val items: List<CareerTeam>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
