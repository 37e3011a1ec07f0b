/*
 * Serializable league group standings; JSON league_name fills leagueName, and missing fields
 * default empty.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamTable(
    @SerialName("league_name") val leagueName: String = "",
    val group: String = "",
    val rows: List<TableRow> = emptyList(),
)
