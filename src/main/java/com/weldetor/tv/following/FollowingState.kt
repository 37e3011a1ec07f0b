/*
 * Immutable snapshot of followed teams and players with loading, error and signed-out flags, each
 * defaulting to empty, false or null.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.FollowedPlayer
import com.weldetor.tv.auth.data.FollowedTeam

data class FollowingState(
    val teams: List<FollowedTeam> = emptyList(),
    val players: List<FollowedPlayer> = emptyList(),
    val loading: Boolean = false,
    val error: String? = null,
    val signedOut: Boolean = false,
)
