/*
 * Scores response holding the match list and counts; SerialName maps snake_case keys, and defaults
 * cover any key the JSON omits.
 */
package com.weldetor.tv.livescore

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScoresPayload(
    val status: Boolean = true,
    @SerialName("updated_at_utc") val updatedAtUtc: String = "",
    @SerialName("server_time") val serverTime: Long = 0,
    @SerialName("live_count") val liveCount: Int = 0,
    val matches: List<ScoreMatch> = emptyList(),
)
