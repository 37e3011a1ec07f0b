/*
 * Models one match as kotlinx.serialization decodes it from JSON, with @SerialName mapping
 * snake_case keys onto camelCase properties. Every property has a default, so a key missing from
 * the input takes that default instead of failing decoding.
 */
package com.weldetor.tv.util

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ids and times default to zero, strings to empty except contentType, which defaults to "match",
 * and streams to an empty list. StreamLink must itself be serializable for this class to compile.
 */
@Serializable
data class MatchForApp(
    val id: Int = 0,
    @SerialName("team1_name")       val team1Name: String = "",
    @SerialName("team2_name")       val team2Name: String = "",
    @SerialName("team1_logo")       val team1Logo: String = "",
    @SerialName("team2_logo")       val team2Logo: String = "",
    @SerialName("team1_id")         val team1Id: Int = 0,
    @SerialName("team2_id")         val team2Id: Int = 0,
    @SerialName("team1_external_id")val team1ExtId: Int = 0,
    @SerialName("team2_external_id")val team2ExtId: Int = 0,
    @SerialName("tournament_id")    val tournamentId: Int = 0,
    @SerialName("tournament_name")  val tournamentName: String = "",
    @SerialName("tournament_logo")  val tournamentLogo: String = "",
    @SerialName("start_time_ms")    val startTimeMs: Long = 0L,
    @SerialName("end_time_ms")      val endTimeMs: Long = 0L,
    @SerialName("external_fixture_id") val externalFixtureId: Int = 0,
    val sport: String = "",
    val status: String = "",
    @SerialName("content_type")     val contentType: String = "match",
    val streams: List<StreamLink> = emptyList(),
)
