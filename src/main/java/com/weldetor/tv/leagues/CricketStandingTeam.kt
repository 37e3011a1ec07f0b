/*
 * Team identity nested in each standings row; missing keys decode to defaults.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class CricketStandingTeam(
    val id: Int = 0,
    val name: String = "",
    val code: String = "",
    val logo: String = ""
)
