package com.weldetor.tv.scorecenter

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldetor.tv.auth.AuthManager
import com.weldetor.tv.auth.data.FavoriteApi
import com.weldetor.tv.core.network.ApiConfig
import com.weldetor.tv.livescore.LiveScoreApi
import com.weldetor.tv.livescore.ScoresPayload
import com.weldetor.tv.security.Obfuscated
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Score hub for football: today's fixtures plus realtime live scores, polled while the view model
 * is alive.
 */
@HiltViewModel
class ScoreCenterViewModel @Inject constructor(
    private val footballApi: LiveScoreApi,
    private val authManager: AuthManager,
    private val favoriteApi: FavoriteApi,
) : ViewModel() {

    private val _state = MutableStateFlow<ScoreCenterUiState>(ScoreCenterUiState.Loading)
    val state: StateFlow<ScoreCenterUiState> = _state.asStateFlow()

    // external team ids the signed-in user follows
    private var followedExtIds: Set<Int> = emptySet()

    // primary source first, backup on any failure
    private suspend fun footballFeed(primary: String, backup: String): ScoresPayload =
        runCatching { footballApi.fetchScores(primary) }.getOrElse { footballApi.fetchScores(backup) }

    private suspend fun loadFollowing() {
        try {
            // With no token the followed set stays empty; it is loaded once per launch and not
            // refreshed while polling.
            val t = authManager.idToken() ?: return
            val resp = favoriteApi.userFollowing("Bearer $t")
            if (!resp.ok) return
            // Ids that are null or not positive are dropped; any throw here leaves the previous
            // set in place.
            followedExtIds = resp.teams
                .mapNotNull { it.externalTeamId?.toInt()?.takeIf { id -> id > 0 } }
                .toSet()
        } catch (_: Throwable) {}
    }

    private var job: Job? = null
    fun start(sport: String = "football") {
        // launch once
        if (job != null) return
        job = viewModelScope.launch {
            loadFollowing()   // followed team ids for the Football state
            while (isActive) {
                // today's fixtures, then realtime scores; if the scores fail, live rows come from
                // today's snapshot
                val ok = try {
                    // If both today sources fail, the throw skips the whole cycle, so live rows
                    // are not shown without today's fixtures.
                    val today = footballFeed(todayUrl(sport), todayCdn(sport)).matches
                    // A live-feed failure does not fail the cycle: live rows fall back to today's
                    // matches whose status is in LIVE.
                    val live = runCatching { footballFeed(footballLiveUrl, footballLiveCdn).matches }
                        .getOrElse { today.filter { it.status.short in LIVE } }
                    // Upcoming runs soonest first and finished runs most recent first.
                    val upcoming = today.filter { it.status.short in UPCOMING }.sortedBy { it.timestamp }
                    val finished = today.filter { it.status.short in FINISHED }.sortedByDescending { it.timestamp }
                    _state.value = ScoreCenterUiState.Football(live, upcoming, finished, followedExtIds)
                    true
                } catch (e: Throwable) {
                    Log.e("ScoreCenter", "fetch failed: ${e.javaClass.simpleName}: ${e.message}", e)
                    // Failed only replaces Loading, so once data has shown, later failures keep
                    // the last Football state.
                    if (_state.value is ScoreCenterUiState.Loading) _state.value = ScoreCenterUiState.Failed
                    false
                }
                // poll again sooner after a failure
                delay(if (ok) POLL_OK_MS else POLL_FAIL_MS)
            }
        }
    }

    public override fun onCleared() {
        job?.cancel()
        job = null
    }

    companion object {
        /**
         * After a failure the next try comes in 10 s instead of 25 s.
         */
        private const val POLL_FAIL_MS = 10_000L
        private const val POLL_OK_MS = 25_000L

        // data read from a jsDelivr mirror of the active data repo
        private val cdn get() = "${ApiConfig.cdnUrl}gh/${Obfuscated.activeDataRepo}@main"
        // football live: realtime scores from the host API, CDN copy as backup
        private val footballLiveCdn get() = "$cdn/scores.json"
        /**
         * The getters rebuild the URL on each poll, and trimEnd prevents a double slash when
         * baseUrl ends with one.
         */
        private val footballLiveUrl get() = ApiConfig.baseUrl().trimEnd('/') + "/api/scores_realtime.php"
        // today's fixtures of the sport (e.g. football_today) from the host API, CDN copy as backup
        private fun todayCdn(sport: String) = "$cdn/${sport}_today.json"
        private fun todayUrl(sport: String) = ApiConfig.baseUrl().trimEnd('/') + "/api/${sport}_today.php"

        // match status codes by phase
        val LIVE = setOf("1H", "HT", "2H", "ET", "BT", "P", "LIVE", "INT", "SUSP")
        val UPCOMING = setOf("NS", "TBD")
        val FINISHED = setOf("FT", "AET", "PEN", "WO")
    }
}
