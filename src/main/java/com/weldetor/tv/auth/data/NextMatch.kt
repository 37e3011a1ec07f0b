/*
 * Holds one upcoming fixture decoded with kotlinx.serialization; snake_case JSON keys map to
 * camelCase properties, and every field has a default, so a missing key still decodes.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NextMatch(
    val id: Int = 0,
    @SerialName("opponent_id") val opponentId: Int = 0,
    @SerialName("opponent_name") val opponentName: String = "",
    @SerialName("opponent_logo") val opponentLogo: String = "",
    @SerialName("is_home") val isHome: Boolean = true,
    @SerialName("start_time_utc") val startTimeUtc: String = "",
    val tournament: String = ""
)
