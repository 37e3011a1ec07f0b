package com.weldetor.tv.livescore

import kotlinx.serialization.Serializable

/**
 * Goals per side; null while the side has no score yet.
 */
@Serializable
data class ScoreGoals(
    val home: Int? = null,
    val away: Int? = null,
)
