/*
 * Describes one highlight entry decoded from JSON with kotlinx.serialization, reusing the
 * live-match team, tournament, sport and match-type models for its nested objects.
 */
package com.weldetor.tv.core.model.highlight

import com.weldetor.tv.core.model.live.NetworkMatchType
import com.weldetor.tv.core.model.live.NetworkSport
import com.weldetor.tv.core.model.live.NetworkTeam
import com.weldetor.tv.core.model.live.NetworkTournament
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkHighlight(
    val id: Int,
    val position: Int,
    @SerialName("video_url") val videoUrl: String = "",
    @SerialName("video_urls") val videoUrls: List<String> = emptyList(),
    @SerialName("video_titles") val videoTitles: List<String> = emptyList(),
    @SerialName("visible_apps") val visibleApps: List<String> = emptyList(),
    @SerialName("match_timestamp") val matchTimestamp: Long,
    val team1: NetworkTeam,
    val team2: NetworkTeam,
    val tournament: NetworkTournament,
    val sport: NetworkSport,
    @SerialName("match_type") val matchType: NetworkMatchType? = null,
)
