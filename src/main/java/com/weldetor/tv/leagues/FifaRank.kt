/*
 * Serializable ranking entry; absent fields decode as position 0, 0 points, "men".
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class FifaRank(
    val position: Int = 0,
    val points: Int = 0,
    val gender: String = "men",
)
