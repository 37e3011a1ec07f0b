/*
 * Identifies a standings team by id, name and logo, each with a default so that missing fields
 * still decode.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class StandingTeam(
    val id: Int = 0,
    val name: String = "",
    val logo: String = "",
)
