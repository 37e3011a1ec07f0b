/*
 * Opens one team from the search results by forwarding the captured team to onOpenTeam.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.SearchTeam

internal class FollowSearchTeamOpenAction(
    private val onOpenTeam: (SearchTeam) -> Unit,
    private val team: SearchTeam,
) : () -> Unit {
    override fun invoke() {
        onOpenTeam(team)
    }
}
