/*
 * Describes one match event for kotlinx.serialization, reading the team_id, team_name, player_name
 * and assist_name JSON keys; every property has a default, so a missing key decodes as an empty
 * string or zero.
 */
package com.weldetor.tv.livescore

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchEvent(
    val minute: String = "",
    val elapsed: Int = 0,
    @SerialName("team_id") val teamId: Int = 0,
    @SerialName("team_name") val teamName: String = "",
    @SerialName("player_name") val playerName: String = "",
    @SerialName("assist_name") val assistName: String = "",
    val type: String = "",
    val detail: String = "",
    val kind: String = "",
)
