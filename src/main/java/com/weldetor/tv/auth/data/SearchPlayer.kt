/*
 * Serializable record for one player search result; every field has a default, so absent input
 * properties decode to it, with sport becoming Football.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.Serializable

@Serializable
data class SearchPlayer(
    val id: Int = 0,
    val name: String = "",
    val photo: String = "",
    val sport: String = "Football",
    val nationality: String = "",
    val position: String = "",
    val flag: String = "",
)
