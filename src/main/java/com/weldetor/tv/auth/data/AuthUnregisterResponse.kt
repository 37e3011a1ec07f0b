package com.weldetor.tv.auth.data

import kotlinx.serialization.Serializable

/**
 * Response body for unregistering the device.
 *
 * @property ok Whether unregistration succeeded.
 * @property deleted Number of FCM tokens deleted.
 * @property error Optional error label.
 */
@Serializable
data class AuthUnregisterResponse(
    val ok: Boolean,
    val deleted: Int = 0,
    val error: String? = null,
)
