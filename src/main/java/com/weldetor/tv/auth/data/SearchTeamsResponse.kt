/*
 * Wraps a team search reply; missing keys decode as ok false with no teams.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.Serializable

@Serializable
data class SearchTeamsResponse(
    val ok: Boolean = false,
    val teams: List<SearchTeam> = emptyList(),
)
