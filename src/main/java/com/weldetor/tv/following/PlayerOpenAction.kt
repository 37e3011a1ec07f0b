/*
 * Zero-argument click action that passes its captured player to the open-player callback each time
 * it runs.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.FollowedPlayer

internal class PlayerOpenAction(private val onOpenPlayer: (FollowedPlayer) -> Unit, private val player: FollowedPlayer) :
    Function0<Unit> {
    override fun invoke() {
        onOpenPlayer(player)
    }
}
