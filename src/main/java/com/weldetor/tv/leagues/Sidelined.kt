/*
 * Serializable sidelined period whose absent JSON fields decode as empty strings.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class Sidelined(
    val type: String = "",
    val start: String = "",
    val end: String = "",
    val note: String = ""
)
