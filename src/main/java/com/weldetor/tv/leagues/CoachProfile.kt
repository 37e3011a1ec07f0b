/*
 * Holds one coach's personal details and current team as a kotlinx.serialization data class.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys absent from the input decode to zero or empty values
 * instead of failing; the three team fields read the snake_case keys team_id, team_name and
 * team_logo.
 */
@Serializable
data class CoachProfile(
    val id: Int = 0,
    val name: String = "",
    val firstname: String = "",
    val lastname: String = "",
    val age: Int = 0,
    val birthdate: String = "",
    val birthplace: String = "",
    val birthcountry: String = "",
    val nationality: String = "",
    val height: String = "",
    val weight: String = "",
    val photo: String = "",
    @SerialName("team_id") val teamId: Int = 0,
    @SerialName("team_name") val teamName: String = "",
    @SerialName("team_logo") val teamLogo: String = ""
)
