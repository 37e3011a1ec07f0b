/*
 * Opens the player for a match id saved on the activity, clearing the id before the background
 * fetch so a repeat call finds nothing pending.
 */
package com.weldetor.tv

import android.content.Context
import android.util.Log
import com.weldetor.tv.util.launchPlayerForMatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun launchPendingMatch(
    activity: MainActivity,
    scope: CoroutineScope,
    context: Context,
) {
    val matchId = activity.pendingMatchId
    // Zero or negative means nothing is pending.
    if (matchId <= 0) return
    activity.pendingMatchId = 0

    scope.launch {
        runCatching { activity.matchForAppApi.get(matchId) }
            .onSuccess { resp -> resp.match?.let { launchPlayerForMatch(context, it) } }
            .onFailure { e -> Log.w("DeepLink", "match $matchId fetch failed: ${e.message}") }
    }
}
