package com.weldetor.tv.following

/**
 * The player whose profile the Following screen opens; data class equality compares all four fields.
 */
internal data class PlayerProfileTarget(
    val playerId: Int,
    val name: String,
    val photo: String,
    val sport: String,
)
