/*
 * Holds a team's win, draw and loss streaks and biggest home and away results, mapped from
 * snake_case JSON keys.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to 0 or an empty string, since every field has a default.
 */
@Serializable
data class TeamBiggest(
    @SerialName("streak_wins") val streakWins: Int = 0,
    @SerialName("streak_draws") val streakDraws: Int = 0,
    @SerialName("streak_loses") val streakLoses: Int = 0,
    @SerialName("win_home") val winHome: String = "",
    @SerialName("win_away") val winAway: String = "",
    @SerialName("loss_home") val lossHome: String = "",
    @SerialName("loss_away") val lossAway: String = "",
)
