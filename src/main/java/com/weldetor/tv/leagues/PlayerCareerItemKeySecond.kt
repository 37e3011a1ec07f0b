/*
 * Maps a lazy list index to its career item's key through `key`.
 */
package com.weldetor.tv.leagues

internal class PlayerCareerItemKeySecond(
    private val key: (CareerTeam) -> Any,
    private val items: List<CareerTeam>
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any = key(items[p1])
}
