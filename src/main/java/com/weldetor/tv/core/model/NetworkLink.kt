/*
 * Holds one link record decoded from JSON by kotlinx.serialization.
 */
package com.weldetor.tv.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present to decode; isLive stays an integer.
 */
@Serializable
data class NetworkLink(
    val id: Int,
    @SerialName("category_id") val categoryId: Int,
    val title: String,
    val position: Int,
    val drm: String,
    val type: String,
    val url: String,
    @SerialName("isLive") val isLive: Int,
)
