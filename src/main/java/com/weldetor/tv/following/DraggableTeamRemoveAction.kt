/*
 * Removal callback for one row, passing the captured team's id and sport to onRemove.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.FollowedTeam

internal class DraggableTeamRemoveAction(
    private val onRemove: (teamId: Int?, sport: String) -> Unit,
    private val team: FollowedTeam,
) : () -> Unit {
    override fun invoke() {
        onRemove(team.id, team.sport)
    }
}
