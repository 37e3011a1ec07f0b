/*
 * One kotlinx-serializable ranking entry; defaults let absent JSON keys still decode.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class FifaRankRow(
    val rank: Int = 0,
    val country: String = "",
    val points: Int = 0,
    val flag: String = "",
)
