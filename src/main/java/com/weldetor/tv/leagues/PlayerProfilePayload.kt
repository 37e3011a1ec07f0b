/*
 * Holds a decoded player profile response: the player's id and season, plus optional lists of
 * details.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to false, zero or null; player_id maps to
 * playerId.
 */
@Serializable
data class PlayerProfilePayload(
    val ok: Boolean = false,
    @SerialName("player_id") val playerId: Int = 0,
    val season: Int = 0,
    val profile: PlayerProfile? = null,
    val stats: List<PlayerStat>? = null,
    val career: List<CareerTeam>? = null,
    val trophies: List<Trophy>? = null,
    val sidelined: List<Sidelined>? = null,
    val transfers: List<Transfer>? = null,
)
