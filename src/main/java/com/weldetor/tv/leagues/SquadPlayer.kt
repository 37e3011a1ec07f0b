/*
 * Serializable squad member record; any field missing from input takes its default.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class SquadPlayer(
    val id: Int = 0,
    val name: String = "",
    val age: Int = 0,
    val number: Int? = null,
    val position: String = "",
    val photo: String = ""
)
