package com.weldetor.tv.livescore

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

private const val TAG = "LiveScoreBadge"

/**
 * Shows the live score of the match between [teamAExtId] and [teamBExtId] as a small pill,
 * with the goals ordered by [homeTeam]/[awayTeam]. Renders nothing when the orientation
 * can't be resolved; without a score it shows a small diagnostic tag only when [isLive].
 */
@Composable
fun LiveScoreBadge(
    teamAExtId: Int,
    teamBExtId: Int,
    // Team names used to orient the score. If the orientation can't be
    // resolved, the badge does not render.
    homeTeam: String = "",
    awayTeam: String = "",
    fontSize: TextUnit = 14.sp,
    isLive: Boolean = false,
    viewModel: LiveScoreViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so watching starts once when the badge enters composition and is not
    // restarted if the team ids change. Every start is paired with a stop on dispose.
    DisposableEffect(Unit) {
        viewModel.repo.startWatching()
        Log.d(TAG, "startWatching for ext=$teamAExtId/$teamBExtId")
        onDispose {
            viewModel.repo.stopWatching()
            Log.d(TAG, "stopWatching for ext=$teamAExtId/$teamBExtId")
        }
    }
    val byTeam by viewModel.repo.byTeam.collectAsState()
    val lastUpdatedState = viewModel.repo.lastUpdatedUtc.collectAsState()

    // Re-runs the lookup whenever the map or either id changes. The update time is only logged and
    // is not a key.
    val score = remember(byTeam, teamAExtId, teamBExtId) {
        viewModel.repo.scoreFor(teamAExtId, teamBExtId).also { result ->
            val resolvedKey = result?.let { "${it.homeApiId}:${it.awayApiId} = ${it.homeGoals}-${it.awayGoals}" } ?: "null"
            Log.d(
                TAG,
                "scoreFor(A=$teamAExtId,B=$teamBExtId) → $resolvedKey " +
                    "(map has ${byTeam.size} entries, updated=${lastUpdatedState.value})",
            )
        }
    }

    if (score != null) {
        // Resolve which side is home by matching the team names; never guess
        // the orientation.
        val orientation = orientGoals(
            score = score,
            myTeamCoreId = teamAExtId,
            otherTeamCoreId = teamBExtId,
            teamAName = homeTeam,
            teamBName = awayTeam,
        )
        // Returning here means the badge emits nothing, rather than showing goals on the wrong
        // sides.
        if (orientation == null) {
            // No orientation: render nothing.
            return
        }
        // Goals come back in teamA, teamB order, matching the text below.
        val (teamAGoals, teamBGoals) = orientation

        Box(
            modifier = Modifier
                .background(
                    color = Color.Black.copy(alpha = 0.55f),
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(horizontal = 10.dp, vertical = 3.dp),
        ) {
            Text(
                text = "${teamAGoals}  -  ${teamBGoals}",
                color = Color.White,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.sp,
            )
        }
    } else if (isLive) {
        // Diagnostic tag for a live match that has no score in the map.
        val tag = when {
            // Checked first, so ids of 0/0 show this tag even when the map is empty.
            teamAExtId == 0 && teamBExtId == 0 -> "ext=0/0"
            byTeam.isEmpty() -> {
                // takeLast(8) returns the whole string when it is shorter than 8 characters.
                val t = lastUpdatedState.value
                "wait·${t.takeLast(8)}"
            }
            else -> "miss·ext=$teamAExtId/$teamBExtId·n=${byTeam.size}"
        }
        Box(
            modifier = Modifier
                .background(
                    color = Color.Red.copy(alpha = 0.55f),
                    shape = RoundedCornerShape(6.dp),
                )
                .padding(horizontal = 6.dp, vertical = 2.dp),
        ) {
            Text(
                text = tag,
                color = Color.White,
                fontSize = 8.sp,
            )
        }
    }
}
