/*
 * Decoded JSON payload carrying a tournament's list of season entries.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when keys are missing.
 */
@Serializable
data class SeasonsPayload(
    val status: Boolean = false,
    @SerialName("tournament_id") val tournamentId: Int = 0,
    @SerialName("external_league_id") val externalLeagueId: Int = 0,
    val count: Int = 0,
    val seasons: List<SeasonEntry> = emptyList()
)
