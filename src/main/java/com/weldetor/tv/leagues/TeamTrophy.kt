/*
 * Serializable trophy record; winner and JSON runner_up stay null when absent.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamTrophy(
    val competition: String = "",
    val winner: TrophyEntry? = null,
    @SerialName("runner_up") val runnerUp: TrophyEntry? = null,
)
