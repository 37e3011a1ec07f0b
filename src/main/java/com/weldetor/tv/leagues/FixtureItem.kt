/*
 * Holds one fixture for kotlinx serialization, nesting home, away and goals objects.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

/**
 * Defaults make every field optional when decoding.
 */
@Serializable
data class FixtureItem(
    val id: Int = 0,
    val date: String = "",
    val status: String = "",
    val league: String = "",
    val logo: String = "",
    val round: String = "",
    val home: FixtureTeam = FixtureTeam(),
    val away: FixtureTeam = FixtureTeam(),
    val goals: FixtureGoals = FixtureGoals()
)
