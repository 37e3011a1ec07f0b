/*
 * Serializable stream entry; the JSON key stream_type maps to streamType, and defaults let missing
 * keys decode.
 */
package com.weldetor.tv.util

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StreamLink(
    val id: Int = 0,
    val title: String = "",
    @SerialName("stream_type") val streamType: String = "hls",
    val url: String = "",
    val position: Int = 0
)
