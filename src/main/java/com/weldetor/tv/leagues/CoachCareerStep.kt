/*
 * Serializable coaching stint: team plus start and end strings; absent fields default.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class CoachCareerStep(
    val team: ProfileTeam = ProfileTeam(),
    val start: String = "",
    val end: String = "",
)
