/*
 * Models one league season's standings, decoded from snake_case JSON keys.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Standing rows are nested as a list of lists, one inner list per group; missing fields decode to
 * empty or zero.
 */
@Serializable
data class CricketLeagueStandings(
    @SerialName("league_id") val leagueId: Int = 0,
    @SerialName("league_name") val leagueName: String = "",
    @SerialName("league_code") val leagueCode: String = "",
    @SerialName("league_logo") val leagueLogo: String = "",
    @SerialName("season_id") val seasonId: Int = 0,
    val season: String = "",
    val groups: List<List<CricketStandingRow>> = emptyList(),
)
