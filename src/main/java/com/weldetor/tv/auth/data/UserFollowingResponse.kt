/*
 * Decodes a following list of teams and players.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.Serializable

/**
 * Each field has a default, so missing keys give ok false and empty lists.
 */
@Serializable
data class UserFollowingResponse(
    val ok: Boolean = false,
    val teams: List<FollowedTeam> = emptyList(),
    val players: List<FollowedPlayer> = emptyList(),
)
