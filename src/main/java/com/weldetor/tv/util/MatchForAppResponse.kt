/*
 * Serializable envelope; omitted fields default to false or null.
 */
package com.weldetor.tv.util

import kotlinx.serialization.Serializable

@Serializable
data class MatchForAppResponse(
    val ok: Boolean = false,
    val match: MatchForApp? = null,
    val error: String? = null
)
