/*
 * Adapts onRemove to a no-argument click action by passing in the key of its bound league.
 */
package com.weldetor.tv.leagues

internal class RemoveLeagueAction(
    private val onRemove: (String) -> Unit,
    private val league: LeagueItem,
) : Function0<Unit> {
    override fun invoke() {
        onRemove(league.key)
    }
}
