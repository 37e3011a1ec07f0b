/*
 * Serializable pairing of a team with season numbers; absent fields use defaults.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class CareerTeam(
    val team: ProfileTeam = ProfileTeam(),
    val seasons: List<Int> = emptyList(),
)
