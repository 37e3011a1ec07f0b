package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire shape for `topscorers.json`.
 */
@Serializable
data class LeadersPayload(
    val status: Boolean = false,
    @SerialName("updated_at_utc") val updatedAtUtc: String = "",
    val leagues: Map<String, LeagueLeaders> = emptyMap(),
)
