/*
 * Serializable result whose ok and count default to false and zero when absent.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.Serializable

@Serializable
data class ReorderResponse(val ok: Boolean = false, val count: Int = 0)
