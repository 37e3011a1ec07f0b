/*
 * Holds one decoded remote configuration: dialog text and flags, update details, links and score
 * URLs, as strings and ints.
 */
package com.weldetor.tv.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding requires every key; only player_version and message_id
 * are read under snake_case names.
 */
@Serializable
data class NetworkConfig(
    val dialogUrl: String,
    val cancelable: Int,
    val dialogButton: String,
    val dialogMessage: String,
    val dialogTitle: String,
    val showDialog: Int,
    val updateWeb: String,
    val banner: String,
    val share: String,
    val copyright: String,
    val updateSize: String,
    val updateLink: String,
    val appVersion: Int,
    @SerialName("player_version") val playerVersion: Int,
    @SerialName("message_id") val messageId: Int,
    val bannerLink: String,
    val footballScore: String,
    val cricketScore: String,
    val shareText: String,
    val telegram: String,
    val privacyPolicy: String,
    val moreApps: String,
    val scoreUrl: String,
    val banCountry: String
)
