package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Top scorers & assists for a league/tournament season.
 */

@Serializable
data class LeagueLeaders(
    @SerialName("tournament_id") val tournamentId: Int = 0,
    @SerialName("tournament_name") val tournamentName: String = "",
    val season: Int = 0,
    val scorers: List<PlayerLeader> = emptyList(),
    val assists: List<PlayerLeader> = emptyList(),
)
