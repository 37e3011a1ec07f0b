/*
 * Serializable request body naming a player and an action; sport falls back to Football when the
 * caller omits it.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerFavoriteRequest(
    @SerialName("player_id") val playerId: Int,
    val name: String,
    val photo: String,
    val sport: String = "Football",
    val action: String
)
