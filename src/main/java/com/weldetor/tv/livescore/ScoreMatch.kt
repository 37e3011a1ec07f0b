/*
 * Models one match with nested status, league, teams and goals objects for kotlinx.serialization.
 */
package com.weldetor.tv.livescore

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Defaults let absent JSON keys decode as zero, empty text or default objects.
 */
@Serializable
data class ScoreMatch(
    @SerialName("fixture_id") val fixtureId: Long = 0,
    @SerialName("date_utc") val dateUtc: String = "",
    val timestamp: Long = 0,
    val status: ScoreStatus = ScoreStatus(),
    val league: ScoreLeague = ScoreLeague(),
    val teams: ScoreTeams = ScoreTeams(),
    val goals: ScoreGoals = ScoreGoals(),
)
