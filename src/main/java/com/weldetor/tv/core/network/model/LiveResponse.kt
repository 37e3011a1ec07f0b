package com.weldetor.tv.core.network.model

import com.weldetor.tv.core.model.live.NetworkLive
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Live catalogue envelope. `server_time` is optional on the wire and defaults to 0.
 */
@Serializable
data class LiveResponse(
    val status: Boolean,
    val live: List<NetworkLive>,
    val upcoming: List<NetworkLive>,
    val ended: List<NetworkLive>,
    val pinned: List<NetworkLive>,
    @SerialName("server_time") val serverTime: Long = 0L,
)
