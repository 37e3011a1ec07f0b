/*
 * Body that FavoriteApi.toggleFavorite posts to switch a team or league follow.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ext_id defaults to 0 here, not to null as in FavoriteDto.
 */
@Serializable
data class FavoriteToggleRequest(
    @SerialName("fav_type") val favType: String,
    @SerialName("fav_id") val favId: Int,
    val action: String,
    @SerialName("ext_id") val extId: Int = 0,
    val sport: String = "",
)
