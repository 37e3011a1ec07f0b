package com.weldetor.tv.livescore

import kotlinx.serialization.Serializable

/**
 * The competition of a match; every field has a default, so missing keys still decode.
 */
@Serializable
data class ScoreLeague(
    val id: Int = 0,
    val name: String = "",
    val country: String = "",
    val logo: String = "",
    val round: String = "",
)
