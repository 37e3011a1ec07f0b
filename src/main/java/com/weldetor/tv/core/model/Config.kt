/*
 * Immutable bundle of settings, all strings except the integer version_code; as a data class it
 * compares by value and supports copy.
 */
package com.weldetor.tv.core.model

data class Config(
    val adtype: String,
    val version_code: Int,
    val message: String,
    val updateLink: String,
    val update_web: String,
    val update_message: String,
    val message_version: String,
    val message_title: String,
    val message_description: String,
    val message_link: String,
    val message_button: String,
    val telegram: String,
    val live_score: String
)
