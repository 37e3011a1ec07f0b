/*
 * Serializable id-and-name record; neither field has a default, so decoding fails if either key is
 * missing.
 */
package com.weldetor.tv.core.model.live

import kotlinx.serialization.Serializable

@Serializable
data class NetworkMatchType(val id: Int, val name: String)
