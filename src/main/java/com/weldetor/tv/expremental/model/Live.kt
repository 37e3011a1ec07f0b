/*
 * Holds one live event decoded from JSON, mapping snake_case keys such as team_a_logo onto
 * camelCase properties.
 */
package com.weldetor.tv.expremental.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Start and end times are kept as raw strings, and every key is required because no property has a
 * default.
 */
@Serializable
data class Live(
    val id: Int,

    val type: String,

    @SerialName("tournament_name")
    val tournamentName: String,

    @SerialName("team_a_name")
    val teamAName: String,

    @SerialName("team_a_logo")
    val teamALogo: String,

    @SerialName("team_b_name")
    val teamBName: String,

    @SerialName("team_b_logo")
    val teamBLogo: String,

    val startTime: String,
    val endTime: String,

    val position: Int,

    val stv: Int,
    val published: Int,
    val krira: Int
)
