/*
 * Zero-argument click action that passes its captured team to the open-team callback each time it
 * runs.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.FollowedTeam

internal class TeamOpenAction(private val onOpenTeam: (FollowedTeam) -> Unit, private val team: FollowedTeam) :
    Function0<Unit> {
    override fun invoke() {
        onOpenTeam(team)
    }
}
