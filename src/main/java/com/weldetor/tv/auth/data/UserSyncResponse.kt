package com.weldetor.tv.auth.data

import kotlinx.serialization.Serializable

/**
 * Everything the signed-in user follows and is subscribed to; absent lists decode empty.
 */
@Serializable
data class UserSyncResponse(
    val ok: Boolean = false,
    val favorites: List<FavoriteDto> = emptyList(),
    val subscriptions: List<SubscriptionDto> = emptyList(),
)
