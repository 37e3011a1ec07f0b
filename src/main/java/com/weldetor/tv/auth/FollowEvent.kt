package com.weldetor.tv.auth

/**
 * Result of one follow toggle on target; nowFollowing holds the new state.
 */
data class FollowEvent(
    val target: String,
    val nowFollowing: Boolean, // true = followed, false = unfollowed
)
