/*
 * Describes one row of a league standings table for kotlinx serialization, with a nested
 * StandingTeam for the club.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when a field is missing from the input.
 */
@Serializable
data class StandingRow(
    val rank: Int = 0,
    val team: StandingTeam = StandingTeam(),
    val played: Int = 0,
    val win: Int = 0,
    val draw: Int = 0,
    val lose: Int = 0,
    val gf: Int = 0,
    val ga: Int = 0,
    val gd: Int = 0,
    val points: Int = 0,
    val form: String = "",
    val status: String = "",
    val description: String = "",
    val group: String = "",
)
