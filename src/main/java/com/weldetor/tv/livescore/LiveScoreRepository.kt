package com.weldetor.tv.livescore

import android.util.Log
import com.weldetor.tv.auth.ActivityProvider
import com.weldetor.tv.core.network.ApiConfig
import com.weldetor.tv.security.Obfuscated
import com.weldetor.tv.ui.component.ConnectivityStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.math.min

/**
 * LiveScoreRepository:
 *
 * Polls live scores and emits complete maps keyed by team id (home and away)
 * and by fixture id.
 *   • Routing: tries the VPS endpoint first, then falls back to a static
 *     jsDelivr URL if the VPS request fails.
 *   • Exponential backoff on repeated failures (max 2 minutes).
 *   • Polls only while the app is in the foreground and at least one
 *     watcher is registered.
 *   • Never emits a partial map; subscribers always see a fully-formed
 *     Map<TeamId, LiveScore>.
 */
@Singleton
class LiveScoreRepository @Inject constructor(
    private val api: LiveScoreApi,
    private val activityProvider: ActivityProvider,
) {
    /**
     * SupervisorJob stops one failed child from cancelling the scope. Nothing here cancels the
     * scope, so it lives as long as this singleton.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _byTeam = MutableStateFlow<Map<Int, LiveScore>>(emptyMap())
    val byTeam: StateFlow<Map<Int, LiveScore>> = _byTeam.asStateFlow()
    private val _byFixture = MutableStateFlow<Map<Long, LiveScore>>(emptyMap())
    val byFixture: StateFlow<Map<Long, LiveScore>> = _byFixture.asStateFlow()
    private val _lastUpdatedUtc = MutableStateFlow("")
    val lastUpdatedUtc: StateFlow<String> = _lastUpdatedUtc.asStateFlow()

    /**
     * Count of active watchers. Polling runs only while this is above zero and the app is in the
     * foreground.
     */
    private val watchers = MutableStateFlow(0)

    init {
        scope.launch {
            watchers
                .combine(activityProvider.foreground) { w, fg -> w > 0 && fg }
                .distinctUntilChanged()
                .collectLatest { active ->
                    if (!active) return@collectLatest
                    // Start at the default interval but expand on failures up
                    // to MAX_BACKOFF_MS. Recovery snaps back to the default.
                    var backoffMs = POLL_INTERVAL_MS
                    while (true) {
                        val ok = runCatching { refreshOnce() }
                            .onFailure { if (it is CancellationException) throw it; Log.w(TAG, "poll iteration failed", it) }
                            .getOrDefault(false)
                        // Each failure in a row doubles the wait: 15, 30, 60, then 120 s, where it
                        // stays. One success resets it to 15 s.
                        backoffMs = if (ok) POLL_INTERVAL_MS
                                    else min(backoffMs * 2, MAX_BACKOFF_MS)
                        // Push the latest outcome to the global connectivity
                        // indicator.
                        if (ok) ConnectivityStatus.reportSuccess()
                        else    ConnectivityStatus.reportFailure(
                            (backoffMs / 1000).toInt(),
                        )
                        // Random ±20% jitter spreads polls out across clients.
                        val jitter = (-backoffMs / 5..backoffMs / 5).random()
                        // At 15 s the jitter is ±3 s, giving a wait of 12 to 18 s. The wait is
                        // never below 1 s.
                        delay((backoffMs + jitter).coerceAtLeast(1000L))
                    }
                }
        }
    }

    /**
     * Returns true only when a payload was fetched and published. On false, the previous maps and
     * timestamp stay as they were.
     */
    suspend fun refreshOnce(): Boolean {
        // Routing: direct VPS realtime first, CDN fallback.
        val payload = runCatching { api.fetchScores(VPS_DIRECT_URL) }
            .onFailure { if (it is CancellationException) throw it }.getOrNull()
            ?: runCatching { api.fetchScores(CDN_URL) }
                .onFailure { if (it is CancellationException) throw it }.getOrNull()
            ?: return false
        return runCatching {
            // Twice the match count, because each match can be stored under both team ids.
            val byTeam = HashMap<Int, LiveScore>(payload.matches.size * 2)
            val byFix = HashMap<Long, LiveScore>(payload.matches.size)
            for (m in payload.matches) {
                val ls = LiveScore(
                    m.fixtureId,
                    m.teams.home.id, m.teams.away.id,
                    m.teams.home.name, m.teams.away.name,
                    m.goals.home, m.goals.away,
                    m.status.short, m.status.elapsed, m.status.extra
                )
                // Ids of zero or below are never keys. A team found in several matches keeps the
                // last one in the payload.
                if (m.teams.home.id > 0) byTeam[m.teams.home.id] = ls
                if (m.teams.away.id > 0) byTeam[m.teams.away.id] = ls
                if (m.fixtureId > 0) byFix[m.fixtureId] = ls
            }
            // Atomic emit — subscribers always see a complete map.
            _byTeam.value = byTeam
            _byFixture.value = byFix
            _lastUpdatedUtc.value = payload.updatedAtUtc
            Log.d(
                TAG,
                "Refreshed ${payload.matches.size} matches, ${byTeam.size} team-keys. " +
                    "sample: ${byTeam.keys.take(10).joinToString(",")} " +
                    "updated=${payload.updatedAtUtc}"
            )
            true
        }.onFailure { Log.w(TAG, "Score refresh failed: ${it.message}", it) }
         .getOrDefault(false)
    }

    /**
     * With both ids set, a score containing both teams is preferred. Otherwise any score holding
     * either id is returned.
     */
    fun scoreFor(myTeamCoreId: Int, otherTeamCoreId: Int): LiveScore? {
        if (myTeamCoreId <= 0 && otherTeamCoreId <= 0) return null
        val map = _byTeam.value
        if (myTeamCoreId > 0 && otherTeamCoreId > 0) {
            val s1 = map[myTeamCoreId]
            if (s1 != null && (s1.homeApiId == otherTeamCoreId || s1.awayApiId == otherTeamCoreId)) return s1
            val s2 = map[otherTeamCoreId]
            if (s2 != null && (s2.homeApiId == myTeamCoreId || s2.awayApiId == myTeamCoreId)) return s2
            return s1 ?: s2
        }
        // Ids of zero or below are never stored, so looking up an unset id gives null.
        return map[myTeamCoreId] ?: map[otherTeamCoreId]
    }

    fun startWatching() { watchers.value = watchers.value + 1 }
    /**
     * Clamped at zero so an extra stop cannot leave the count negative and keep a later start from
     * polling.
     */
    fun stopWatching()  { watchers.value = (watchers.value - 1).coerceAtLeast(0) }

    companion object {
        private const val TAG = "LiveScoreRepository"
        /** Direct-to-VPS realtime endpoint. */
        private val VPS_DIRECT_URL: String
            get() = ApiConfig.baseUrl().trimEnd('/') + "/api/scores_realtime.php"
        /** jsDelivr CDN fallback. */
        private val CDN_URL: String
            get() = "${ApiConfig.cdnUrl}gh/${Obfuscated.activeDataRepo}@main/scores.json"
        private const val POLL_INTERVAL_MS = 15_000L
        private const val MAX_BACKOFF_MS = 120_000L   // never wait more than 2 min
    }
}
