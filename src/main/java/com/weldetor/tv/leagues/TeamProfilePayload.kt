/*
 * Holds one team's profile response, decoded with kotlinx.serialization, together with the
 * requested league and season.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing JSON keys decode as false, 0, null or an empty list; a
 * missing squad is null, while missing leagues or trophies are empty.
 */
@Serializable
data class TeamProfilePayload(
    val ok: Boolean = false,
    @SerialName("team_ext_id") val teamExtId: Int = 0,
    val league: Int = 0,
    val season: Int = 0,
    val info: TeamInfo? = null,
    val statistics: TeamStatistics? = null,
    val squad: List<SquadPlayer>? = null,
    val table: TeamTable? = null,
    val leagues: List<TeamLeague> = emptyList(),
    val trophies: List<TeamTrophy> = emptyList(),
    @SerialName("fifa_rank") val fifaRank: FifaRank? = null,
)
