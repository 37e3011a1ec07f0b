package com.weldetor.tv.core.model.live

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Event as received from the network. */
@Serializable
data class NetworkEvent(
    val id: Int,
    val name: String = "",
    @SerialName("banner_image") val bannerImage: String = "",
)
