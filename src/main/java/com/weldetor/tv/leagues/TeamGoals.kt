/*
 * Holds team goal statistics for kotlinx.serialization; absent keys decode as zero, empty text or
 * an empty map.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamGoals(
    val total: Int = 0,
    val average: String = "",
    @SerialName("by_minute") val byMinute: Map<String, Int> = emptyMap(),
)
