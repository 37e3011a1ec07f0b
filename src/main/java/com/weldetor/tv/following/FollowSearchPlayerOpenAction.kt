/*
 * Click action for one player in the search results, forwarding the captured player to
 * onOpenPlayer.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.SearchPlayer

internal class FollowSearchPlayerOpenAction(
    private val onOpenPlayer: (SearchPlayer) -> Unit,
    private val player: SearchPlayer,
) : () -> Unit {
    override fun invoke() {
        onOpenPlayer(player)
    }
}
