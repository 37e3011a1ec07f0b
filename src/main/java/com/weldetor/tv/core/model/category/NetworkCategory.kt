/*
 * Serializable category holding its channels; id and position must be present when decoding, while
 * the other fields default to empty.
 */
package com.weldetor.tv.core.model.category

import com.weldetor.tv.core.model.channel.NetworkChannel
import kotlinx.serialization.Serializable

@Serializable
data class NetworkCategory(
    val id: Int,
    val name: String = "",
    val logo: String = "",
    val position: Int,
    val channels: List<NetworkChannel> = emptyList(),
)
