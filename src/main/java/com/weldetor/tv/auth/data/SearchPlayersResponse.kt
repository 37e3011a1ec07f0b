/*
 * Player search reply; an absent ok decodes as false and absent players as an empty list.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.Serializable

@Serializable
data class SearchPlayersResponse(
    val ok: Boolean = false,
    val players: List<SearchPlayer> = emptyList(),
)
