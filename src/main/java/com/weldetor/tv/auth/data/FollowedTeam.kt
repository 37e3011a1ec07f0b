/*
 * Serializable followed-team record: SerialName maps snake_case JSON keys onto camelCase
 * properties, and defaults let JSON with missing keys still decode.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent external_team_id and next_match keys decode as null.
 */
@Serializable
data class FollowedTeam(
    val id: Int = 0,
    val name: String = "",
    @SerialName("logo_url")           val logoUrl: String = "",
    @SerialName("external_team_id")   val externalTeamId: Int? = null,
    val sport: String = "Other",
    val sports: List<String> = emptyList(),
    @SerialName("next_match")         val nextMatch: NextMatch? = null,
)
