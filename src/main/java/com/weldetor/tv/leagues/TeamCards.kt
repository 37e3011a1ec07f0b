/*
 * Holds a team's yellow and red card counts, each 0 when its key is absent.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class TeamCards(
    val yellow: Int = 0,
    val red: Int = 0,
)
