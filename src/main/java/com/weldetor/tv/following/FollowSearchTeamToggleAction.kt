/*
 * Follow-toggle action for one team in the search results, passing the captured team to
 * onToggleFollowTeam.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.SearchTeam

internal class FollowSearchTeamToggleAction(
    private val onToggleFollowTeam: (SearchTeam) -> Unit,
    private val team: SearchTeam,
) : () -> Unit {
    override fun invoke() {
        onToggleFollowTeam(team)
    }
}
