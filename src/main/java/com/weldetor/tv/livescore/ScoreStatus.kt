/*
 * Holds a match status as short and long text; elapsed and extra stay null when absent.
 */
package com.weldetor.tv.livescore

import kotlinx.serialization.Serializable

@Serializable
data class ScoreStatus(
    val short: String = "",
    val long: String = "",
    val elapsed: Int? = null,
    val extra: Int? = null,
)
