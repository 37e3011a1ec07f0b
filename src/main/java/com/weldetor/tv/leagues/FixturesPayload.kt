/*
 * Decodes a fixtures response with status, update time, tournament id, season, count and a Fixture
 * list; every field has a default, and two map from snake_case keys.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FixturesPayload(
    val status: Boolean = false,
    @SerialName("updated_at_utc") val updatedAtUtc: String = "",
    @SerialName("tournament_id") val tournamentId: Int = 0,
    val season: Int = 0,
    val count: Int = 0,
    val fixtures: List<Fixture> = emptyList(),
)
