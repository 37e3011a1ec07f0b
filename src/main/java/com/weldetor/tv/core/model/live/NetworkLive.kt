/*
 * Holds one live entry as decoded by kotlinx.serialization, with snake_case JSON keys mapped to
 * camelCase properties through SerialName.
 */
package com.weldetor.tv.core.model.live

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults, including tournament and sport, must be present or decoding fails.
 * Missing teams become NetworkTeam(0), and a missing content_type becomes "match".
 */
@Serializable
data class NetworkLive(
    val id: Int,
    val status: String,
    @SerialName("is_pinned")
    val isPinned: Int,
    val position: Int,
    @SerialName("start_timestamp")
    val startTimestamp: Long,
    @SerialName("end_timestamp")
    val endTimestamp: Long,
    @SerialName("visible_apps")
    val visibleApps: List<String> = emptyList(),
    @SerialName("match_type")
    val matchType: NetworkMatchType? = null,
    val team1: NetworkTeam = NetworkTeam(0),
    val team2: NetworkTeam = NetworkTeam(0),
    val tournament: NetworkTournament,
    val sport: NetworkSport,
    val streams: List<NetworkStream> = emptyList(),
    @SerialName("content_type")
    val contentType: String = "match",
    val event: NetworkEvent? = null
)
