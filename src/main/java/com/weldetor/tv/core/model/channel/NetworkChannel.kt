/*
 * Serializable channel with its streams; the key visible_apps maps to visibleApps, and only id and
 * position are required when decoding.
 */
package com.weldetor.tv.core.model.channel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkChannel(
    val id: Int,
    val name: String = "",
    val logo: String = "",
    val position: Int,
    @SerialName("visible_apps") val visibleApps: List<String> = emptyList(),
    val streams: List<NetworkChannelStream> = emptyList(),
)
