/*
 * Holds a notification's text fields; unlike the two models above, it has no serialization
 * annotations.
 */
package com.weldetor.tv.core.model

data class NotificationModel(
    val title: String,
    val body: String,
    val type: String,
    val image: String,
    val query: String,
)
