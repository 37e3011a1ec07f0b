/*
 * Serializable followed-player record; its defaults let JSON that lacks any key still decode.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.Serializable

@Serializable
data class FollowedPlayer(
    val id: Int = 0,
    val name: String = "",
    val photo: String = "",
    val sport: String = "Other",
)
