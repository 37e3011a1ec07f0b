/*
 * Turns a list index into the non-null key of the squad player at that position.
 */
package com.weldetor.tv.leagues

private class TeamSquadKeyOf(
    private val key: (SquadPlayer) -> Any,
    private val items: List<SquadPlayer>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
