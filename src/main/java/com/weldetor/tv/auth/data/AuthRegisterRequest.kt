package com.weldetor.tv.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for registering the device. Every field is optional.
 *
 * @property fcmToken FCM device token for push notifications.
 * @property deviceName Human-readable device label.
 * @property appVersion Version of the app.
 */
@Serializable
data class AuthRegisterRequest(
    @SerialName("fcm_token") val fcmToken: String? = null,
    @SerialName("device_name") val deviceName: String? = null,
    @SerialName("app_version") val appVersion: String? = null,
)
