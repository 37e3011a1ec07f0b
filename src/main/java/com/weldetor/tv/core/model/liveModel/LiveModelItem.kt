/*
 * Immutable value holder for one live entry, pairing two teams' names and logos with a tournament,
 * a type and a start and end time.
 */
package com.weldetor.tv.core.model.liveModel

data class LiveModelItem(
    val endTime: Long,
    val highlight: Int,
    val id: Int,
    val link_id: String,
    val published: Int,
    val startTime: Long,
    val team_a_logo: String,
    val team_a_name: String,
    val team_b_logo: String,
    val team_b_name: String,
    val tournament_name: String,
    val type: String
)
