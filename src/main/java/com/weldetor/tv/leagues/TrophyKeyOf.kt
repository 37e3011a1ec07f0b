/*
 * Turns a list index into the non-null key of the trophy at that position.
 */
package com.weldetor.tv.leagues

private class TrophyKeyOf(
    private val key: (TeamTrophy) -> Any,
    private val items: List<TeamTrophy>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
