/*
 * Holds team details for kotlinx.serialization; only founded is nullable, and a missing venue
 * decodes as TeamVenue().
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class TeamInfo(
    val id: Int = 0,
    val name: String = "",
    val code: String = "",
    val country: String = "",
    val founded: Int? = null,
    val national: Boolean = false,
    val logo: String = "",
    val venue: TeamVenue = TeamVenue(),
)
