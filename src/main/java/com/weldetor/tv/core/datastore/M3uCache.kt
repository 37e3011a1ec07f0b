/*
 * Serializable holder of M3U channels with an EPG url and a timestamp.
 */
package com.weldetor.tv.core.datastore

import com.weldetor.tv.core.model.M3uChannel
import kotlinx.serialization.Serializable

@Serializable
data class M3uCache(val timestamp: Long, val epgUrl: String, val channels: List<M3uChannel>)
