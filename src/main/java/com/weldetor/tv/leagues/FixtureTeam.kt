/*
 * Serializable team record whose defaults let JSON lacking any of its keys still decode.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class FixtureTeam(
    val name: String = "",
    val logo: String = "",
    val id: Int = 0,
)
