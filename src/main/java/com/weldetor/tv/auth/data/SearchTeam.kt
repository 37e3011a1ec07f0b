/*
 * Holds one serializable team search entry; defaults let decoding succeed when the JSON omits any
 * field.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchTeam(
    val id: Int = 0,
    val name: String = "",
    @SerialName("logo_url") val logoUrl: String = "",
    @SerialName("external_team_id") val externalTeamId: Int? = null,
    val sport: String = "Other",
)
