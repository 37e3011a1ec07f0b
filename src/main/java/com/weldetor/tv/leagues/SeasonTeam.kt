/*
 * Decodes a team reference; absent JSON keys default to zero or empty strings.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class SeasonTeam(
    val id: Int = 0,
    val name: String = "",
    val logo: String = "",
)
