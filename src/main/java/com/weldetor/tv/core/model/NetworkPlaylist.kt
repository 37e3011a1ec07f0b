/*
 * Playlist record decoded from JSON, with snake_case keys mapped to camelCase properties.
 */
package com.weldetor.tv.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required; any other missing key decodes to its default value.
 */
@Serializable
data class NetworkPlaylist(
    val id: Int,
    val name: String = "",
    val logo: String = "",
    @SerialName("m3u_url") val m3uUrl: String = "",
    val position: Int = 0,
    @SerialName("visible_apps") val visibleApps: List<String> = emptyList(),
)
