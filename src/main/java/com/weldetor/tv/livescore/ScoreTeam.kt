/*
 * Team record whose defaults let decoding succeed when JSON keys are missing.
 */
package com.weldetor.tv.livescore

import kotlinx.serialization.Serializable

@Serializable
data class ScoreTeam(
    val id: Int = 0,
    val name: String = "",
    val logo: String = "",
)
