package com.weldetor.tv.following

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldetor.tv.auth.AuthManager
import com.weldetor.tv.auth.AuthState
import com.weldetor.tv.auth.FavoriteRepository
import com.weldetor.tv.auth.data.FavoriteApi
import com.weldetor.tv.auth.data.FollowedPlayer
import com.weldetor.tv.auth.data.FollowedTeam
import com.weldetor.tv.auth.data.ReorderRequest
import com.weldetor.tv.auth.data.SearchPlayer
import com.weldetor.tv.auth.data.SearchTeam
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import sports.sportLabel
import java.util.Collections
import java.util.HashSet
import javax.inject.Inject

@HiltViewModel
class FollowingViewModel @Inject constructor(
    private val api: FavoriteApi,
    private val authManager: AuthManager,
    private val favoriteRepository: FavoriteRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(FollowingState())
    val state: StateFlow<FollowingState> = _state.asStateFlow()

    private val _search = MutableStateFlow(SearchState())
    val search: StateFlow<SearchState> = _search.asStateFlow()
    private var searchJob: Job? = null

    // Followed keys from the repository ("team:<id>[:<sport>]", "player:<id>").
    val favorites: StateFlow<Set<String>> = favoriteRepository.favorites

    // Follow keys currently mid-toggle, so a rapid double-tap can't fire two opposite toggles
    // before the first one's repository-state update lands.
    private val inFlight = Collections.synchronizedSet(HashSet<String>())

    /** Unfollow a team from the screen (optimistic; delegates the server toggle to the repository). */
    fun toggleFollow(teamId: Int, sport: String = "") {
        val key = if (sport.isNotBlank()) "team:$teamId:$sport" else "team:$teamId"
        // add() returns false when the key is already present, so a second tap on the same row is
        // dropped until the first toggle finishes.
        if (!inFlight.add(key)) return
        viewModelScope.launch {
            try {
                // Rows can share an id across sports, so when a sport is given match it too —
                // otherwise unfollowing one would drop the other.
                _state.value = _state.value.copy(teams = _state.value.teams.filterNot { it.id == teamId && (sport.isBlank() || it.sport == sport) })
                favoriteRepository.toggleFavorite("team", teamId, sport)
            } finally {
                // Released in finally so a failed or cancelled toggle doesn't leave the key
                // locked.
                inFlight.remove(key)
            }
        }
    }

    /** Follow or unfollow a team found via search. */
    fun toggleSearchTeamFollow(team: SearchTeam) {
        val key = if (team.sport.isNotBlank()) "team:${team.id}:${team.sport}" else "team:${team.id}"
        if (!inFlight.add(key)) return
        viewModelScope.launch {
            try {
                // Read inside the guarded coroutine, so the optimistic list change and the
                // repository toggle agree on direction.
                val wasFollowed = key in favoriteRepository.favorites.value
                _state.value = _state.value.copy(
                    teams = if (wasFollowed) _state.value.teams.filterNot { it.id == team.id && it.sport == team.sport }
                            else _state.value.teams + FollowedTeam(team.id, team.name, team.logoUrl, team.externalTeamId, team.sport, listOf(sportLabel(team.sport))),
                )
                // Teams carrying an external id are toggled through it; the rest by their internal id.
                if (team.externalTeamId != null && team.externalTeamId > 0) {
                    favoriteRepository.toggleTeamByExternal(team.externalTeamId, team.sport, team.id)
                } else {
                    favoriteRepository.toggleFavorite("team", team.id, team.sport)
                }
            } finally { inFlight.remove(key) }
        }
    }
    /** Star a player found via search (follow or unfollow). */
    fun togglePlayerFollow(player: SearchPlayer) {
        val key = "player:${player.id}"
        if (!inFlight.add(key)) return
        viewModelScope.launch {
            try {
                val isFav = key in favoriteRepository.favorites.value
                _state.value = _state.value.copy(
                    players = if (isFav) _state.value.players.filterNot { it.id == player.id }
                              else _state.value.players + FollowedPlayer(player.id, player.name, player.photo, player.sport),
                )
                favoriteRepository.togglePlayerFavorite(player.id, player.name, player.photo, player.sport)
            } finally { inFlight.remove(key) }
        }
    }

    init {
        // Fetch when signed in; render the anonymous sign-in CTA when signed out. Auto-reload on sign-in.
        viewModelScope.launch {
            // Collects for the ViewModel's lifetime; every SignedIn emission triggers a fresh
            // load().
            authManager.state.collect { s ->
                when (s) {
                    is AuthState.SignedIn -> load()
                    // Replaces the whole state, dropping any previously loaded teams and players.
                    AuthState.Anonymous -> _state.value = FollowingState(signedOut = true)
                }
            }
        }
    }

    fun load() {
        viewModelScope.launch {
            _state.value = _state.value.copy(loading = true, error = null, signedOut = false)
            // No token: report a server error only while still signed in; otherwise show the signed-out state.
            val id = authManager.idToken() ?: run {
                _state.value = if (authManager.state.value is AuthState.SignedIn) _state.value.copy(loading = false, error = "Couldn't reach the server")
                               else FollowingState(signedOut = true)
                return@launch
            }
            // On success the state is rebuilt from scratch, clearing any earlier error and the
            // signed-out flag.
            runCatching { api.userFollowing("Bearer $id") }
                .onSuccess { r -> _state.value = FollowingState(teams = r.teams, players = r.players, loading = false) }
                .onFailure { e -> _state.value = _state.value.copy(loading = false, error = FollowingViewModelKt.friendlyErrorMessage(e)) }
        }
    }

    /** Starts the Google sign-in; if it fails, falls back to the signed-out state. */
    fun signIn() {
        viewModelScope.launch {
            _state.value = _state.value.copy(loading = true, error = null)
            // On success loading is left true here; only a later load() clears it.
            if (authManager.signInWithGoogle().isFailure) {
                _state.value = FollowingState(signedOut = true)
            }
        }
    }

    // --- Search & follow ---

    fun onSearchQueryChange(q: String) {
        // Stored before searching so a later mode switch re-runs the latest text.
        _search.value = _search.value.copy(query = q)
        runSearch(q, _search.value.mode)
    }

    fun setSearchMode(mode: SearchMode) {
        // Re-selecting the current mode returns early, so an in-flight search isn't cancelled and
        // restarted.
        if (_search.value.mode == mode) return
        _search.value = _search.value.copy(mode = mode)
        // Re-run the current query in the newly selected mode.
        runSearch(_search.value.query, mode)
    }

    fun clearSearch() {
        // Cancelled before the reset so a pending search can't write results into the cleared
        // state.
        searchJob?.cancel()
        _search.value = SearchState()
    }

    /** Re-persist a new favorite-team order (fire-and-forget). Updates the local list immediately
     *  so the UI doesn't snap back. */
    fun reorderTeams(orderedTeams: List<FollowedTeam>) {
        // Set before the network call so the list doesn't snap back; a missing token or failed
        // request keeps the local order without persisting it.
        _state.value = _state.value.copy(teams = orderedTeams)
        viewModelScope.launch {
            val id = authManager.idToken() ?: return@launch
            runCatching { api.reorderFollowing("Bearer $id", ReorderRequest(orderedTeams.map { it.id })) }
        }
    }

    private fun runSearch(q: String, mode: SearchMode) {
        // Each keystroke cancels the previous job, usually while it is still in delay(). Typing
        // three letters 100 ms apart sends one request, 280 ms after the last.
        searchJob?.cancel()
        if (q.isBlank()) {
            // A blank query clears both result lists and stops the spinner without calling the
            // server.
            _search.value = _search.value.copy(teams = emptyList(), players = emptyList(), loading = false)
            return
        }
        // Debounce keystrokes, then hit the server-side search endpoints; results are filtered
        // locally by their `sport` field.
        searchJob = viewModelScope.launch {
            /** Follow search is football-only; additionally filter by the returned `sport` so
             *  any non-football competitor is excluded. Blank sport passes (don't drop on missing data). */
            fun isFootball(sport: String): Boolean =
                sport.isBlank() || sport.contains("football", ignoreCase = true) || sport.contains("soccer", ignoreCase = true)

            delay(280)
            _search.value = _search.value.copy(loading = true)
            // " arsenal " is sent as "arsenal"; the isBlank() check above guarantees the trimmed
            // term is non-empty.
            val term = q.trim()
            when (mode) {
                // Only the active mode's list is replaced; the other list keeps its last results.
                SearchMode.TEAMS -> runCatching { api.searchTeams(term) }
                    .onSuccess { _search.value = _search.value.copy(loading = false, teams = it.teams.filter { t -> isFootball(t.sport) }) }
                    .onFailure { _search.value = _search.value.copy(loading = false) }
                SearchMode.PLAYERS -> runCatching { api.searchPlayers(term) }
                    .onSuccess { _search.value = _search.value.copy(loading = false, players = it.players.filter { p -> isFootball(p.sport) }) }
                    .onFailure { _search.value = _search.value.copy(loading = false) }
            }
        }
    }
}
