/*
 * Click handler that passes its stored player to onPlayerClick.
 */
package com.weldetor.tv.leagues

internal class LeaderPlayerClick(
    private val onPlayerClick: (PlayerLeader) -> Unit,
    private val player: PlayerLeader,
) : Function0<Unit> {
    override fun invoke() {
        onPlayerClick(player)
    }
}
