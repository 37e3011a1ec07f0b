/*
 * Carries one serializable subscription with snake_case JSON keys; decoding requires every field
 * except extId, which defaults to null.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionDto(
    @SerialName("target_type") val targetType: String,
    @SerialName("target_id") val targetId: Int,
    @SerialName("notif_types") val notifTypes: String,
    @SerialName("ext_id") val extId: Int? = null,
)
