/*
 * Shape of the decoded cricket standings JSON; each field has a default, so a response lacking any
 * key still decodes.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CricketStandingsPayload(
    val status: Boolean = false,
    @SerialName("updated_at_utc") val updatedAtUtc: String = "",
    val source: String = "",
    val leagues: Map<String, CricketLeagueStandings> = emptyMap(),
)
