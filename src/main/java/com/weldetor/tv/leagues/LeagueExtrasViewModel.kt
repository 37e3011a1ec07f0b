package com.weldetor.tv.leagues

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * On-demand fixtures, seasons, season tables and knockout results for the league the user is
 * viewing. Each payload has its own loading flag, so one load never blocks or clears another.
 */
@HiltViewModel
class LeagueExtrasViewModel @Inject constructor(
    private val fixturesApi: FixturesApi,
    private val seasonsApi: SeasonsApi,
    private val seasonTableApi: SeasonTableApi,
) : ViewModel() {

    private val _fixtures = MutableStateFlow<FixturesPayload?>(null)
    val fixtures: StateFlow<FixturesPayload?> = _fixtures.asStateFlow()
    private val _fixturesLoading = MutableStateFlow(false)
    val fixturesLoading: StateFlow<Boolean> = _fixturesLoading.asStateFlow()
    private var fixturesJob: Job? = null
    private var fixturesJobTournamentId = 0

    private val _seasons = MutableStateFlow<SeasonsPayload?>(null)
    val seasons: StateFlow<SeasonsPayload?> = _seasons.asStateFlow()
    private val _seasonsLoading = MutableStateFlow(false)
    val seasonsLoading: StateFlow<Boolean> = _seasonsLoading.asStateFlow()
    private var seasonsJob: Job? = null
    private var seasonsJobTournamentId = 0

    // on-demand: a season's table, and a knockout season's fixtures
    private val _seasonTable = MutableStateFlow<LeagueStandings?>(null)
    val seasonTable: StateFlow<LeagueStandings?> = _seasonTable.asStateFlow()
    private val _seasonTableLoading = MutableStateFlow(false)
    val seasonTableLoading: StateFlow<Boolean> = _seasonTableLoading.asStateFlow()
    private var seasonTableJob: Job? = null
    private val _seasonKnockout = MutableStateFlow<FixturesPayload?>(null)
    val seasonKnockout: StateFlow<FixturesPayload?> = _seasonKnockout.asStateFlow()
    private val _seasonKnockoutLoading = MutableStateFlow(false)
    val seasonKnockoutLoading: StateFlow<Boolean> = _seasonKnockoutLoading.asStateFlow()
    private var seasonKnockoutJob: Job? = null

    // set when a load failed and no data for the requested league is held
    private val _fixturesError = MutableStateFlow(false)
    val fixturesError: StateFlow<Boolean> = _fixturesError.asStateFlow()
    private val _seasonsError = MutableStateFlow(false)
    val seasonsError: StateFlow<Boolean> = _seasonsError.asStateFlow()

    /** Clears the season table and knockout results. */
    fun clearSeasonTable() { _seasonTable.value = null; _seasonKnockout.value = null }

    /** Loads the league's fixtures. A [force] refresh keeps the old payload if it fails. */
    fun loadFixtures(tournamentId: Int, force: Boolean = false) {
        // A call made while a fixtures load for the same league is running is dropped; a call
        // for another league cancels the running load.
        if (_fixturesLoading.value && fixturesJobTournamentId == tournamentId) return
        fixturesJob?.cancel()
        _fixturesLoading.value = false
        // Without force, a payload already held for this league is reused and nothing is fetched.
        if (!force && _fixtures.value?.tournamentId == tournamentId) return

        fixturesJobTournamentId = tournamentId
        fixturesJob = viewModelScope.launch {
            _fixturesLoading.value = true
            // Cleared at the start so a previous failure isn't shown while the new load runs.
            _fixturesError.value = false

            // runCatching keeps any fetch exception from escaping, so the loading flag below is
            // always reset. The error flag is raised only if this fetch failed and the held
            // payload is not for this league. A failed forced refresh therefore keeps showing the
            // old data without an error.
            runCatching { fixturesApi.fetch(ExtrasUrls.INSTANCE.fixtures(tournamentId)) }
                .also { ensureActive() }
                .onSuccess { _fixtures.value = it }
                .onFailure { Log.w(TAG, "fixtures load failed: ${it.message}") }
                .also { r -> _fixturesError.value = r.isFailure && _fixtures.value?.tournamentId != tournamentId }

            _fixturesLoading.value = false
        }
    }

    /** Loads the league's seasons list. A [force] refresh keeps the old payload if it fails. */
    fun loadSeasons(tournamentId: Int, force: Boolean = false) {
        // Same guards as loadFixtures, applied to the seasons payload.
        if (_seasonsLoading.value && seasonsJobTournamentId == tournamentId) return
        seasonsJob?.cancel()
        _seasonsLoading.value = false
        if (!force && _seasons.value?.tournamentId == tournamentId) return

        seasonsJobTournamentId = tournamentId
        seasonsJob = viewModelScope.launch {
            _seasonsLoading.value = true
            _seasonsError.value = false

            runCatching { seasonsApi.fetch(ExtrasUrls.INSTANCE.seasons(tournamentId)) }
                .also { ensureActive() }
                .onSuccess { _seasons.value = it }
                .onFailure { Log.w(TAG, "seasons load failed: ${it.message}") }
                .also { r -> _seasonsError.value = r.isFailure && _seasons.value?.tournamentId != tournamentId }

            _seasonsLoading.value = false
        }
    }

    /** Loads the table of the given season [year]. */
    fun loadSeasonTable(tournamentId: Int, year: Int) {
        // Cleared before the fetch so the previous season's table isn't shown for the new year. It
        // stays null if the fetch fails. Unlike fixtures and seasons, this load has no in-flight
        // guard.
        _seasonTable.value = null
        seasonTableJob?.cancel()
        seasonTableJob = viewModelScope.launch {
            _seasonTableLoading.value = true
            runCatching { seasonTableApi.fetch(ExtrasUrls.INSTANCE.seasonTable(tournamentId, year)) }
                .also { ensureActive() }
                .onSuccess { _seasonTable.value = it }
                .onFailure { Log.w(TAG, "season table load failed: ${it.message}") }
            _seasonTableLoading.value = false
        }
    }

    /** Loads the knockout fixtures of the given season [year]. */
    fun loadSeasonKnockout(tournamentId: Int, year: Int) {
        // As with the season table, this is cleared first and stays null after a failed fetch.
        _seasonKnockout.value = null
        seasonKnockoutJob?.cancel()
        seasonKnockoutJob = viewModelScope.launch {
            _seasonKnockoutLoading.value = true
            runCatching { fixturesApi.fetch(ExtrasUrls.INSTANCE.seasonKnockout(tournamentId, year)) }
                .also { ensureActive() }
                .onSuccess { _seasonKnockout.value = it }
                .onFailure { Log.w(TAG, "season knockout load failed: ${it.message}") }
            _seasonKnockoutLoading.value = false
        }
    }

    companion object {
        private const val TAG = "LeagueExtrasVM"
    }
}
