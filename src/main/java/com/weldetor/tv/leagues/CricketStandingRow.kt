/*
 * One team's row in a cricket standings table, with its team nested as an object.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

/**
 * Defaults let input that omits a key decode to zero or empty values.
 */
@Serializable
data class CricketStandingRow(
    val rank: Int = 0,
    val team: CricketStandingTeam = CricketStandingTeam(),
    val played: Int = 0,
    val win: Int = 0,
    val lose: Int = 0,
    val tie: Int = 0,
    val nr: Int = 0,
    val points: Int = 0,
    val nrr: Double = 0.0,
    val form: String = "",
    val description: String = "",
    val group: String = ""
)
