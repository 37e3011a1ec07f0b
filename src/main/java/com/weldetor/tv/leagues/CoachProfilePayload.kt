/*
 * Models a decoded coach response whose profile, career and trophy sections may each be null.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to false, zero or null, so ok reads false unless it is sent.
 */
@Serializable
data class CoachProfilePayload(
    val ok: Boolean = false,
    @SerialName("coach_id") val coachId: Int = 0,
    val profile: CoachProfile? = null,
    val career: List<CoachCareerStep>? = null,
    val trophies: List<Trophy>? = null,
)
