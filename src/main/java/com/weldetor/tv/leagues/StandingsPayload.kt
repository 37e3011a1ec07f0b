/*
 * Serializable standings response holding a status flag, an update time string, and league
 * standings keyed by string.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StandingsPayload(
    val status: Boolean = false,
    @SerialName("updated_at_utc") val updatedAtUtc: String = "",
    val leagues: Map<String, LeagueStandings> = emptyMap(),
)
