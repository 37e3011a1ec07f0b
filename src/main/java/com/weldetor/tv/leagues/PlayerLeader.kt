package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Top-scorer / assist shape. */
@Serializable
data class PlayerLeader(
    @SerialName("player_id") val playerId: Int = 0,
    val name: String = "",
    val photo: String = "",
    val age: Int = 0,
    val nationality: String = "",
    val team: LeaderTeam = LeaderTeam(),
    val goals: Int = 0,
    val assists: Int = 0,
    val appearances: Int = 0,
)
