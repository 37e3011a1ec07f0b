package com.weldetor.tv.following

/**
 * Private to this file; equality compares both ids plus name, logo and sport.
 */
private data class ProfileTarget(
    val teamId: Int,
    val extId: Int,
    val name: String,
    val logo: String,
    val sport: String,
)
