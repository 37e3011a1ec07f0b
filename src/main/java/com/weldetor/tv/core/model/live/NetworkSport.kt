/*
 * Serializable id-and-name record; both keys must be present in the input, since neither field has
 * a default.
 */
package com.weldetor.tv.core.model.live

import kotlinx.serialization.Serializable

@Serializable
data class NetworkSport(val id: Int, val name: String)
