package com.weldetor.tv.auth.data

import kotlinx.serialization.Serializable

/**
 * Response body for registering the device.
 *
 * @property ok Whether registration succeeded.
 * @property user The registered user, if any.
 * @property error Optional error label.
 */
@Serializable
data class AuthRegisterResponse(
    val ok: Boolean,
    val user: RegisteredUser? = null,
    val error: String? = null,
)
