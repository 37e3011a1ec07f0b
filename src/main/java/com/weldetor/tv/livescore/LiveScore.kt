/*
 * Immutable snapshot of one fixture's live score, identifying each side by API ID and name.
 */
package com.weldetor.tv.livescore

/**
 * Goals and elapsed minutes are nullable, so consumers must handle a score without numbers.
 */
data class LiveScore(
    val fixtureId: Long,
    val homeApiId: Int,
    val awayApiId: Int,
    val homeApiName: String = "",
    val awayApiName: String = "",
    val homeGoals: Int?,
    val awayGoals: Int?,
    val statusShort: String,
    val elapsed: Int?,
    val extra: Int? = null,
)
