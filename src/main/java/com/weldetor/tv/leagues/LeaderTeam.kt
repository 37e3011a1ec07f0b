/*
 * Serializable team record; defaults fill any fields missing from decoded input.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class LeaderTeam(val id: Int = 0, val name: String = "", val logo: String = "")
