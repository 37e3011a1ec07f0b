/*
 * Keeps the latest team, player, coach, fixtures and FIFA ranking payloads, each as a nullable
 * value that starts empty, and fetches them from ProfileApi on a background scope when a load
 * method is called. Callers read the StateFlow views, while only the load and clear methods write
 * them. Team, player and fixtures loads number each call with an atomic counter, so only the
 * newest request can publish its payload or end its loading flag.
 */
package com.weldetor.tv.leagues

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * ProfileRepository — fetches team, player, coach, fixture and FIFA ranking
 * payloads from [ProfileApi] on demand and exposes the latest result of each
 * as a [StateFlow].
 */
@Singleton
class ProfileRepository @Inject constructor(
    private val api: ProfileApi,
) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope and its other
     * loads; Dispatchers.IO runs the network calls off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _team = MutableStateFlow<TeamProfilePayload?>(null)
    val team: StateFlow<TeamProfilePayload?> = _team.asStateFlow()

    private val _player = MutableStateFlow<PlayerProfilePayload?>(null)
    val player: StateFlow<PlayerProfilePayload?> = _player.asStateFlow()

    private val _coach = MutableStateFlow<CoachProfilePayload?>(null)
    val coach: StateFlow<CoachProfilePayload?> = _coach.asStateFlow()

    private val _fixtures = MutableStateFlow<TeamFixturesPayload?>(null)
    val fixtures: StateFlow<TeamFixturesPayload?> = _fixtures.asStateFlow()

    private val _fifaRanking = MutableStateFlow<FifaRankingPayload?>(null)
    val fifaRanking: StateFlow<FifaRankingPayload?> = _fifaRanking.asStateFlow()

    private val _teamLoading = MutableStateFlow(false)
    val teamLoading: StateFlow<Boolean> = _teamLoading.asStateFlow()
    /**
     * Generation counter for loadTeam: each call takes the next number, and a finished request
     * counts as current only while the counter still equals that number.
     */
    private val teamRequest = AtomicInteger(0)

    private val _playerLoading = MutableStateFlow(false)
    val playerLoading: StateFlow<Boolean> = _playerLoading.asStateFlow()
    private val playerRequest = AtomicInteger(0)

    private val _coachLoading = MutableStateFlow(false)
    val coachLoading: StateFlow<Boolean> = _coachLoading.asStateFlow()

    private val _fixturesLoading = MutableStateFlow(false)
    val fixturesLoading: StateFlow<Boolean> = _fixturesLoading.asStateFlow()
    private val fixturesRequest = AtomicInteger(0)

    /** Wipe the stale team payload. */
    fun clearTeam() { _team.value = null }

    /** Wipe the stale player payload. */
    fun clearPlayer() { _player.value = null }

    /**
     * Like the other clear methods, this does not stop a pending load, which can still publish its
     * payload afterwards.
     */
    fun clearCoach() { _coach.value = null }

    fun clearFixtures() { _fixtures.value = null }

    /** Wipe the cached FIFA ranking payload. */
    fun clearFifaRanking() { _fifaRanking.value = null }

    /**
     * Fetch the FIFA world ranking for the given gender.
     */
    fun loadFifaRanking(gender: String) {
        // The previous ranking stays visible until the new one arrives, and a failure keeps it,
        // since only success writes the flow; no loading flag is tracked here.
        scope.launch {
            runCatching { api.fifaRanking(gender) }
                .onSuccess { _fifaRanking.value = it }
                .onFailure { Log.w(TAG, "fifa ranking load failed: ${it.message}", it) }
        }
    }

    /**
     * Fetch coach profile by id.
     * No-op if coachId <= 0.
     */
    fun loadCoach(coachId: Int) {
        if (coachId <= 0) return
        _coach.value = null
        _coachLoading.value = true
        // With no request counter, every call that finishes writes its payload on success and
        // clears coachLoading, whatever other calls are still running.
        scope.launch {
            runCatching { api.coachProfile(coachId) }
                .onSuccess {
                    _coach.value = it
                    Log.d(TAG, "coach loaded: ${it.profile?.name}")
                }
                .onFailure { Log.w(TAG, "coach load failed: ${it.message}", it) }
            _coachLoading.value = false
        }
    }

    /**
     * Fetch the team's fixture data: recent results and upcoming matches.
     * No-op if teamExtId <= 0.
     */
    fun loadFixtures(teamExtId: Int) {
        if (teamExtId <= 0) return
        _fixtures.value = null
        _fixturesLoading.value = true
        val request = fixturesRequest.incrementAndGet()
        scope.launch {
            // A failure only logs, so _fixtures stays null from the clear above.
            runCatching { api.teamFixtures(teamExtId) }
                .onSuccess {
                    if (request != fixturesRequest.get()) return@onSuccess
                    _fixtures.value = it
                    Log.d(TAG, "fixtures: ${it.recent.size} recent, ${it.upcoming.size} upcoming")
                }
                .onFailure { Log.w(TAG, "fixtures load failed: ${it.message}", it) }
            if (request == fixturesRequest.get()) _fixturesLoading.value = false
        }
    }

    /**
     * Fetch team profile by external id. No-op if teamExtId <= 0.
     */
    fun loadTeam(teamExtId: Int, league: Int, season: Int) {
        if (teamExtId <= 0) return
        // Clear stale data from a previous team first.
        _team.value = null
        _teamLoading.value = true
        // For example, loadTeam(5) takes request 1 and then loadTeam(7) takes request 2; if team 5
        // answers last, its 1 no longer matches 2, so its payload is dropped.
        val request = teamRequest.incrementAndGet()
        scope.launch {
            runCatching { api.teamProfile(teamExtId, league, season) }
                .onSuccess {
                    if (request != teamRequest.get()) return@onSuccess
                    _team.value = it
                    Log.d(TAG, "team loaded: ${it.info?.name} squad=${it.squad?.size}")
                }
                .onFailure { Log.w(TAG, "team load failed: ${it.message}", it) }
            // Only the current request clears the flag, so in the example above teamLoading stays
            // true until team 7 answers, on success or failure.
            if (request == teamRequest.get()) _teamLoading.value = false
        }
    }

    fun loadPlayer(playerId: Int, season: Int) {
        // A non-positive id returns before any state changes, so the current payload and loading
        // flag stay as they were.
        if (playerId <= 0) return
        // Cleared before the launch so that a failed fetch leaves null rather than the previous
        // player's profile.
        _player.value = null
        _playerLoading.value = true
        val request = playerRequest.incrementAndGet()
        scope.launch {
            runCatching { api.playerProfile(playerId, season) }
                .onSuccess {
                    if (request != playerRequest.get()) return@onSuccess
                    _player.value = it
                    Log.d(TAG, "player loaded: ${it.profile?.name} trophies=${it.trophies?.size}")
                }
                .onFailure { Log.w(TAG, "player load failed: ${it.message}", it) }
            if (request == playerRequest.get()) _playerLoading.value = false
        }
    }

    /**
     * Tag used for every debug and warning log line in this repository.
     */
    companion object { private const val TAG = "ProfileRepository" }
}
