/*
 * Describes a league and season; absent fields decode to empty strings or zero.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class ProfileLeague(
    val id: Int = 0,
    val name: String = "",
    val country: String = "",
    val logo: String = "",
    val flag: String = "",
    val season: Int = 0,
)
