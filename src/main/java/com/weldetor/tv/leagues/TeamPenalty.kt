/*
 * Serializable penalty counts (scored, missed, total); each defaults to zero when missing from
 * decoded input.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class TeamPenalty(val scored: Int = 0, val missed: Int = 0, val total: Int = 0)
