/*
 * Decodes a fixtures response, with absent fields defaulting to false and empty lists.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class TeamFixturesPayload(
  val ok: Boolean = false,
  val recent: List<FixtureItem> = emptyList(),
  val upcoming: List<FixtureItem> = emptyList()
)
