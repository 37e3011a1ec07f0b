/*
 * Holds one team's season statistics for kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties with nested types for fixtures, goals, cards and penalties.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when a key is absent, leaving an empty
 * string or zero that reads the same as a real zero.
 */
@Serializable
data class TeamStatistics(
    @SerialName("league_name") val leagueName: String = "",
    @SerialName("league_logo") val leagueLogo: String = "",
    val season: Int = 0,
    val form: String = "",
    val fixtures: TeamFixtures = TeamFixtures(),
    @SerialName("goals_for") val goalsFor: TeamGoals = TeamGoals(),
    @SerialName("goals_against") val goalsAgainst: TeamGoals = TeamGoals(),
    @SerialName("clean_sheets") val cleanSheets: Int = 0,
    @SerialName("failed_to_score") val failedToScore: Int = 0,
    val biggest: TeamBiggest = TeamBiggest(),
    val formation: String = "",
    val cards: TeamCards = TeamCards(),
    val penalty: TeamPenalty = TeamPenalty()
)
