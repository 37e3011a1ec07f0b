/*
 * Serializable league record with id, name, type and logo; defaults fill any field missing from
 * decoded input.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class TeamLeague(val id: Int = 0, val name: String = "", val type: String = "", val logo: String = "")
