package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

/**
 * How often a team finished in one place of a competition, and the seasons it did.
 */
@Serializable
data class TrophyEntry(
    val count: Int = 0,
    val seasons: List<String> = emptyList(),
)
