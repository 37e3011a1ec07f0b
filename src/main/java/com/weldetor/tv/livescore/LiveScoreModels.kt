package com.weldetor.tv.livescore

// ── Orientation ──────────────────────────────────────────────────────────────
/**
 * Returns the live score oriented to the row we display, i.e.
 * (myTeamGoals, otherTeamGoals).
 *
 * Teams are matched by API id first (either home or away), then by team name,
 * ignoring case. Blank names are never matched.
 *
 * Returns null when neither the ids nor the names match the score.
 */
fun orientGoals(
    score: LiveScore,
    myTeamCoreId: Int,
    otherTeamCoreId: Int,
    teamAName: String,
    teamBName: String,
): Pair<Int, Int>? {
    // A missing goal count is read as 0, so a match with no goals reported still orients as 0 to 0
    // and never returns null here.
    val sHome = score.homeGoals ?: 0
    val sAway = score.awayGoals ?: 0
    return when {
        // 1. apiId match
        myTeamCoreId > 0 && myTeamCoreId == score.homeApiId   -> sHome to sAway
        myTeamCoreId > 0 && myTeamCoreId == score.awayApiId   -> sAway to sHome
        // If the other team is away, my team is home, so the order stays home first. For example,
        // home 2 and away 1 gives 2 to 1.
        otherTeamCoreId > 0 && otherTeamCoreId == score.awayApiId -> sHome to sAway
        otherTeamCoreId > 0 && otherTeamCoreId == score.homeApiId -> sAway to sHome

        // 2. Name fallback when no id matches
        teamAName.isNotBlank() && teamAName.equals(score.homeApiName, ignoreCase = true) ->
            sHome to sAway
        // Names are checked only after all four id checks fail. A blank name never matches, even
        // against a blank API name.
        teamAName.isNotBlank() && teamAName.equals(score.awayApiName, ignoreCase = true) ->
            sAway to sHome
        teamBName.isNotBlank() && teamBName.equals(score.awayApiName, ignoreCase = true) ->
            sHome to sAway
        teamBName.isNotBlank() && teamBName.equals(score.homeApiName, ignoreCase = true) ->
            sAway to sHome

        else -> null
    }
}
