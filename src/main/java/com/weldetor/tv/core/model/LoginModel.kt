/*
 * Immutable username and password strings, equal when both fields match.
 */
package com.weldetor.tv.core.model

data class LoginModel(
    val username: String,
    val password: String
)
