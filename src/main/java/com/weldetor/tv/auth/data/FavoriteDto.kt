/*
 * Serializable favorite entry, mapping snake_case JSON keys to Kotlin properties.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ext_id and sport keys may be absent from the JSON.
 */
@Serializable
data class FavoriteDto(
    @SerialName("fav_type") val favType: String,
    @SerialName("fav_id") val favId: Int,
    @SerialName("ext_id") val extId: Int? = null,
    val sport: String = "",
)
