package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

/**
 * One trophy of a player or coach; a place of "Winner" marks a title.
 */
@Serializable
data class Trophy(
    val league: String = "",
    val country: String = "",
    val season: String = "",
    val place: String = "",
)
