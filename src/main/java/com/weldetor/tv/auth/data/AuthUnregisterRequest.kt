package com.weldetor.tv.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for unregistering the device.
 *
 * @property fcmToken The device's FCM token.
 */
@Serializable
data class AuthUnregisterRequest(
    @SerialName("fcm_token") val fcmToken: String,
)
