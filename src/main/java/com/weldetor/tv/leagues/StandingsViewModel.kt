/*
 * Exposes football standings, leaders and cricket standings straight from their repositories,
 * starts loading all three at creation, and derives the followed-league and sign-in state from the
 * local follow store and the auth state. While signed out, the followed keys read as empty. On the
 * first sign-in, locally followed leagues missing from the favorites repository are pushed there
 * once. Following a league and changing its notifications write both to the local store and to the
 * favorites repository.
 */
package com.weldetor.tv.leagues

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldetor.tv.auth.AuthManager
import com.weldetor.tv.auth.AuthRepository
import com.weldetor.tv.auth.AuthState
import com.weldetor.tv.auth.FavoriteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Football and cricket standings, leaders and the signed-in user's followed leagues.
 */
@HiltViewModel
class StandingsViewModel @Inject constructor(
    val standingsRepo: StandingsRepository,
    val leadersRepo: LeadersRepository,
    val cricketStandingsRepo: CricketStandingsRepository,
    private val followStore: FollowedLeaguesStore,
    private val favoriteRepo: FavoriteRepository,
    private val authManager: AuthManager,
    private val authRepository: AuthRepository,
) : ViewModel() {

    val leagueNotif = favoriteRepo.leagueNotif

    val payload = standingsRepo.payload

    val loading = standingsRepo.loading

    val leaders = leadersRepo.payload

    val cricketPayload = cricketStandingsRepo.payload
    val cricketLoading = cricketStandingsRepo.loading

    val error = standingsRepo.error
    val cricketError = cricketStandingsRepo.error

    /** Followed league keys in the user's order; empty while signed out. */
    val followedOrdered = followStore.followed
        .combine(authManager.state) { keys, state ->
            if (state is AuthState.SignedIn) keys else emptyList()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Set form of the followed keys, used by toggleFollow to test membership.
     */
    val followed = followedOrdered
        .map { it.toSet() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptySet())

    /**
     * Seeded from the current auth state, so readers see the right value before the first mapped
     * emission.
     */
    val signedIn = authManager.state
        .map { it is AuthState.SignedIn }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            authManager.state.value is AuthState.SignedIn,
        )

    /** Football and cricket leagues merged into one list. */
    val leagueItems = kotlinx.coroutines.flow.combine(
        standingsRepo.payload,
        cricketStandingsRepo.payload,
    ) { football, cricket ->
        buildList {
            // A null payload adds nothing. Football leagues come before cricket, each in its map's
            // value order.
            football?.leagues?.values?.forEach { add(it.toItem()) }
            cricket?.leagues?.values?.forEach { add(it.toItem()) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    init {
        standingsRepo.load()
        leadersRepo.load()
        cricketStandingsRepo.load()
        // Once signed in, push locally followed leagues that the server doesn't know yet.
        viewModelScope.launch {
            // Suspends until the first signed-in state, so this sync runs at most once per view
            // model.
            authManager.state.first { it is AuthState.SignedIn }
            favoriteRepo.refresh()
            // Reads a single snapshot of the stored keys. Keys that parseLeagueKey rejects are
            // skipped.
            followStore.followed.first().forEach { key ->
                val (sport, id) = parseLeagueKey(key) ?: return@forEach
                if (!favoriteRepo.isLeagueFollowed(id, sport)) {
                    favoriteRepo.setLeagueFollowed(id, sport, true, null, false)
                }
            }
        }
    }

    /**
     * For example, "cricket:12" gives ("Cricket", 12) and "football:7" gives ("Football", 7). Any
     * prefix other than "cricket" maps to Football. "x" and "cricket:abc" give null because the
     * second part is missing or not an integer. parts[0] always exists because split returns at
     * least one element.
     */
    private fun parseLeagueKey(key: String): Pair<String, Int>? {
        val parts = key.split(":")
        val id = parts.getOrNull(1)?.toIntOrNull() ?: return null
        val sport = if (parts[0] == "cricket") "Cricket" else "Football"
        return sport to id
    }

    private fun sportName(sport: LeagueSport): String =
        if (sport == LeagueSport.CRICKET) "Cricket" else "Football"

    fun refresh() {
        standingsRepo.load(true)
        leadersRepo.load(true)
        cricketStandingsRepo.load(true)
    }

    fun reorderFollowed(orderedKeys: List<String>) = viewModelScope.launch {
        followStore.reorder(orderedKeys)
    }

    /**
     * Local follow status mirrors whether any notification types remain, so an empty list
     * unfollows the league.
     */
    fun setLeagueNotif(leagueId: Int, sport: LeagueSport, types: List<String>) = viewModelScope.launch {
        favoriteRepo.setLeagueNotif(leagueId, types, sportName(sport))
        followStore.setFollowed(followKey(sport, leagueId), types.isNotEmpty())
    }

    /**
     * When signed out, it asks for sign-in first and stops if the state is still not signed in
     * afterwards.
     */
    fun toggleFollow(key: String, leagueName: String = "") = viewModelScope.launch {
        if (authManager.state.value !is AuthState.SignedIn) {
            authRepository.signInWithGoogle()
            if (authManager.state.value !is AuthState.SignedIn) return@launch
        }
        val nowFollowed = key !in followed.value
        followStore.setFollowed(key, nowFollowed)
        // The local store has already changed at this point, so an unparseable key toggles locally
        // but is never sent. A blank name is sent as "League".
        val (sport, id) = parseLeagueKey(key) ?: return@launch
        favoriteRepo.setLeagueFollowed(id, sport, nowFollowed, leagueName.ifBlank { "League" })
    }
}
