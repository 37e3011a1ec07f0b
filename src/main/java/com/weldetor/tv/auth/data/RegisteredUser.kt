/*
 * Serializable user record whose optional profile fields take their defaults when absent.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * uid and app_key (appKey) must be present when decoding.
 */
@Serializable
data class RegisteredUser(
    val uid: String,
    val email: String? = null,
    val name: String? = null,
    val photo: String? = null,
    @SerialName("app_key") val appKey: String,
    val created: Boolean = false,
)
