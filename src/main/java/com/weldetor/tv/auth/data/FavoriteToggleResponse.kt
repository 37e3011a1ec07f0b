/*
 * Reply from both follow-toggle calls; a missing following key decodes as false.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteToggleResponse(
    val ok: Boolean,
    val following: Boolean = false,
    val error: String? = null,
)
