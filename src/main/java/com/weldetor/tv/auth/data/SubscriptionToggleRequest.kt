/*
 * Holds the JSON body for a subscription toggle, sent with snake_case keys.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers may omit notifTypes, which stays null, and extId, which defaults to 0.
 */
@Serializable
data class SubscriptionToggleRequest(
    @SerialName("target_type") val targetType: String,
    @SerialName("target_id") val targetId: Int,
    val action: String,
    @SerialName("notif_types") val notifTypes: List<String>? = null,
    @SerialName("ext_id") val extId: Int = 0,
)
