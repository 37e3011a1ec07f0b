/*
 * Serializable wrapper of ranking rows; absent keys decode to false, "men" and an empty list.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class FifaRankingPayload(
    val ok: Boolean = false,
    val gender: String = "men",
    val ranking: List<FifaRankRow> = emptyList(),
)
