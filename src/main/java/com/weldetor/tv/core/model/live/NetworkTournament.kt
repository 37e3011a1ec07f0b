/*
 * A tournament from the feeds; a missing logo decodes as empty.
 */
package com.weldetor.tv.core.model.live

import kotlinx.serialization.Serializable

@Serializable
data class NetworkTournament(
    val id: Int,
    val name: String,
    val logo: String = "",
)
