/*
 * Holds one player's statistics for one team in one league, as a kotlinx.serialization model whose
 * snake_case keys such as "shots_total" map to camelCase properties through SerialName. Every
 * property has a default, so a key missing from the input decodes to 0, an empty string, false, or
 * a default ProfileTeam or ProfileLeague instead of failing.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because every field is optional, a misspelled SerialName does not raise an error: that value
 * just stays 0. Rating and passesAccuracy stay strings, so callers must parse them themselves.
 */
@Serializable
data class PlayerStat(
    val team: ProfileTeam = ProfileTeam(),
    val league: ProfileLeague = ProfileLeague(),
    val appearances: Int = 0,
    val lineups: Int = 0,
    val minutes: Int = 0,
    val position: String = "",
    val rating: String = "",
    val captain: Boolean = false,
    @SerialName("shots_total") val shotsTotal: Int = 0,
    @SerialName("shots_on") val shotsOn: Int = 0,
    val goals: Int = 0,
    val conceded: Int = 0,
    val assists: Int = 0,
    val saves: Int = 0,
    @SerialName("passes_total") val passesTotal: Int = 0,
    @SerialName("passes_key") val passesKey: Int = 0,
    @SerialName("passes_accuracy") val passesAccuracy: String = "",
    @SerialName("tackles_total") val tacklesTotal: Int = 0,
    @SerialName("tackles_blocks") val tacklesBlocks: Int = 0,
    @SerialName("tackles_interceptions") val tacklesInterceptions: Int = 0,
    @SerialName("duels_total") val duelsTotal: Int = 0,
    @SerialName("duels_won") val duelsWon: Int = 0,
    @SerialName("dribbles_attempts") val dribblesAttempts: Int = 0,
    @SerialName("dribbles_success") val dribblesSuccess: Int = 0,
    @SerialName("dribbles_past") val dribblesPast: Int = 0,
    @SerialName("fouls_drawn") val foulsDrawn: Int = 0,
    @SerialName("fouls_committed") val foulsCommitted: Int = 0,
    @SerialName("cards_yellow") val cardsYellow: Int = 0,
    @SerialName("cards_yellowred") val cardsYellowRed: Int = 0,
    @SerialName("cards_red") val cardsRed: Int = 0,
    @SerialName("penalty_won") val penaltyWon: Int = 0,
    @SerialName("penalty_committed") val penaltyCommitted: Int = 0,
    @SerialName("penalty_scored") val penaltyScored: Int = 0,
    @SerialName("penalty_missed") val penaltyMissed: Int = 0,
    @SerialName("penalty_saved") val penaltySaved: Int = 0,
)
