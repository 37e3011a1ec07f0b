/*
 * Serializable channel; name, logo and url are required, and the four other fields default to
 * empty strings.
 */
package com.weldetor.tv.core.model

import kotlinx.serialization.Serializable

@Serializable
data class M3uChannel(
    val name: String,
    val logo: String,
    val url: String,
    val group: String = "",
    val channelNumber: String = "",
    val tvgId: String = "",
    val epgTitle: String = ""
)
