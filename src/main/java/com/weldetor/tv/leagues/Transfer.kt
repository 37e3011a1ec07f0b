/*
 * Holds one transfer record, and every field has a default when its JSON key is missing.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class Transfer(
    val date: String = "",
    val type: String = "",
    val teams: TransferTeams = TransferTeams(),
)
