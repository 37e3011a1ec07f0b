/*
 * Serializable league table row: a team's rank, games played, win/draw/loss counts, goal
 * difference and points.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class TableRow(
    val rank: Int = 0,
    val team: FixtureTeam = FixtureTeam(),
    val played: Int = 0,
    val win: Int = 0,
    val draw: Int = 0,
    val lose: Int = 0,
    /** goal difference */
    val gd: Int = 0,
    val points: Int = 0,
)
