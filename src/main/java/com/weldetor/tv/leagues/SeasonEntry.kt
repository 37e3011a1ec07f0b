/*
 * Decodes one season record from JSON, nesting SeasonTeam for the winner and runner-up.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key absent from the JSON takes the default given below.
 */
@Serializable
data class SeasonEntry(
    val year: Int = 0,
    val current: Boolean = false,
    @SerialName("has_standings") val hasStandings: Boolean = false,
    val winner: SeasonTeam? = null,
    @SerialName("runner_up") val runnerUp: SeasonTeam? = null,
)
