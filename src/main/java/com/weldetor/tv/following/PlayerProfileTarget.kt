package com.weldetor.tv.following

/**
 * Private to this file; data class equality compares all four fields.
 */
private data class PlayerProfileTarget(
    val playerId: Int,
    val name: String,
    val photo: String,
    val sport: String,
)
