/*
 * Decodes the reply to a subscription toggle request.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only ok must be present, and notif_types arrives as one string rather than the request's list.
 */
@Serializable
data class SubscriptionToggleResponse(
    val ok: Boolean,
    val subscribed: Boolean = false,
    @SerialName("notif_types") val notifTypes: String? = null,
    val error: String? = null,
)
