package com.weldetor.tv.livescore

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Full per-fixture detail of a football match. */
@Serializable
data class FootballMatchDetail(
    val ok: Boolean = false,
    @SerialName("fixture_id") val fixtureId: Long = 0,
    @SerialName("date_utc") val dateUtc: String = "",
    val timestamp: Long = 0,
    val venue: String = "",
    val referee: String = "",
    val status: ScoreStatus = ScoreStatus(),
    val league: ScoreLeague = ScoreLeague(),
    val teams: ScoreTeams = ScoreTeams(),
    val goals: ScoreGoals = ScoreGoals(),
    val score: PeriodScores = PeriodScores(),
    val events: List<MatchEvent> = emptyList(),
)
