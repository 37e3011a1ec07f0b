/*
 * Describes one match as a serializable record; defaults let missing fields decode, and three
 * derived flags classify it by its short status code.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Fixture(
    val id: Int = 0,
    val ts: Long = 0L,
    val round: String = "",
    val venue: String = "",
    val status: String = "",
    @SerialName("status_long") val statusLong: String = "",
    val elapsed: Int? = null,
    val home: FixtureSide = FixtureSide(),
    val away: FixtureSide = FixtureSide(),
    val gh: Int? = null,
    val ga: Int? = null
) {
    val finished: Boolean get() = status in setOf("FT", "AET", "PEN")
    val live: Boolean get() = status in setOf("1H", "2H", "HT", "ET", "BT", "P", "LIVE")
    /**
     * Any status outside both sets counts as upcoming, so an unknown code is never treated as
     * finished.
     */
    val upcoming: Boolean get() = !finished && !live
}
