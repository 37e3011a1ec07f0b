/*
 * Decoding needs only id and match_id; a missing title, stream_type or stream_url becomes an empty
 * string, and a missing position becomes zero.
 */
package com.weldetor.tv.core.model.live

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkStream(
  val id: Int,
  @SerialName("match_id") val matchId: Int,
  val title: String = "",
  @SerialName("stream_type") val streamType: String = "",
  val position: Int = 0,
  @SerialName("stream_url") val streamUrl: String = "",
)
