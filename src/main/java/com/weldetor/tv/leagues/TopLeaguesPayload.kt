package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Top leagues feed: status, update time, window size and the league list.
 */
@Serializable
data class TopLeaguesPayload(
    val status: Boolean = false,
    @SerialName("updated_at_utc") val updatedAtUtc: String = "",
    @SerialName("window_days") val windowDays: Int = 30,
    val total: Int = 0,
    val leagues: List<TopLeague> = emptyList(),
)
