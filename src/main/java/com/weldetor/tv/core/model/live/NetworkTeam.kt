package com.weldetor.tv.core.model.live

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A team of a live match or highlight; externalId is the team's id in the score feeds. */
@Serializable
data class NetworkTeam(
    val id: Int,
    val name: String = "",
    val logo: String = "",
    @SerialName("external_id") val externalId: Int? = null,
)
