package com.weldetor.tv.following

/**
 * The team whose profile the Following screen opens; equality compares both ids plus name, logo and sport.
 */
internal data class ProfileTarget(
    val teamId: Int,
    val extId: Int,
    val name: String,
    val logo: String,
    val sport: String,
)
