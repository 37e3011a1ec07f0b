/*
 * Immutable entry holding an id, a name and a string value.
 */
package com.weldetor.tv.core.model

data class AppConfigItem(
    val id: String,
    val name: String,
    val value: String
)
