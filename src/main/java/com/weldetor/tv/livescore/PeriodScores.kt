/*
 * Groups ScoreGoals for four match periods, each falling back to a fresh ScoreGoals() when its key
 * is absent.
 */
package com.weldetor.tv.livescore

import kotlinx.serialization.Serializable

@Serializable
data class PeriodScores(
    val halftime: ScoreGoals = ScoreGoals(),
    val fulltime: ScoreGoals = ScoreGoals(),
    val extratime: ScoreGoals = ScoreGoals(),
    val penalty: ScoreGoals = ScoreGoals(),
)
