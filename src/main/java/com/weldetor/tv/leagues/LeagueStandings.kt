/*
 * Holds one league's standings decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * properties; every property has a default, so missing keys decode without error.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups nests row lists inside an outer list and stays empty when absent.
 */
@Serializable
data class LeagueStandings(
    @SerialName("tournament_id") val tournamentId: Int = 0,
    @SerialName("tournament_name") val tournamentName: String = "",
    @SerialName("external_league_id") val externalLeagueId: Int = 0,
    val season: Int = 0,
    @SerialName("league_name") val leagueName: String = "",
    @SerialName("league_logo") val leagueLogo: String = "",
    val country: String = "",
    val flag: String = "",
    val groups: List<List<StandingRow>> = emptyList()
)
