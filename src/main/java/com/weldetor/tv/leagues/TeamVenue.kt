/*
 * Serializable venue data; missing capacity stays null, other missing fields become empty strings.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class TeamVenue(
    val name: String = "",
    val city: String = "",
    val capacity: Int? = null,
    val surface: String = "",
    val image: String = "",
)
