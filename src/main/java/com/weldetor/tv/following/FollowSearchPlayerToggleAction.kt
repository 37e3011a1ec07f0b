/*
 * Follow-toggle action for one player in the search results, passing the captured player to
 * onToggleFollowPlayer.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.SearchPlayer

internal class FollowSearchPlayerToggleAction(
    private val onToggleFollowPlayer: (SearchPlayer) -> Unit,
    private val player: SearchPlayer,
) : () -> Unit {
    override fun invoke() {
        onToggleFollowPlayer(player)
    }
}
