/*
 * Pairs home and away teams; a missing side decodes to a default team.
 */
package com.weldetor.tv.livescore

import kotlinx.serialization.Serializable

@Serializable
data class ScoreTeams(
    val home: ScoreTeam = ScoreTeam(),
    val away: ScoreTeam = ScoreTeam(),
)
