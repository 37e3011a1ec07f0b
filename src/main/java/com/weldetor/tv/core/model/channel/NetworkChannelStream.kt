/*
 * Serializable record of one channel stream; a missing title or stream_url decodes as an empty
 * string.
 */
package com.weldetor.tv.core.model.channel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkChannelStream(
    val id: Int,
    val title: String = "",
    val position: Int,
    @SerialName("stream_url")
    val streamUrl: String = "",
)
