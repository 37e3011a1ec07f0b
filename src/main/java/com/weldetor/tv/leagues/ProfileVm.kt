/*
 * Exposes favorite keys, notification settings and sign-in status to the UI, and forwards user
 * actions to FavoriteRepository. Each toggle or notification setter launches a coroutine in
 * viewModelScope, so calls return at once and any unfinished write is cancelled when the view
 * model is cleared.
 */
package com.weldetor.tv.leagues

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldetor.tv.auth.AuthManager
import com.weldetor.tv.auth.AuthState
import com.weldetor.tv.auth.FavoriteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileVm @Inject constructor(
    val repo: ProfileRepository,
    val favorites: FavoriteRepository,
    authManager: AuthManager,
) : ViewModel() {
    val favoriteKeys: StateFlow<Set<String>> = favorites.favorites
    // Mirrors whether the user is currently signed in.
    val signedIn: StateFlow<Boolean> =
        MutableStateFlow(authManager.state.value is AuthState.SignedIn).also { flow ->
            viewModelScope.launch {
                authManager.state.collect { state ->
                    flow.value = state is AuthState.SignedIn
                }
            }
        }
    val teamNotif = favorites.teamNotif
    val playerNotif = favorites.playerNotif
    fun togglePlayer(playerId: Int, name: String, photo: String, sport: String) {
        viewModelScope.launch { favorites.togglePlayerFavorite(playerId, name, photo, sport) }
    }
    fun toggleTeamFollow(teamExtId: Int, sport: String) {
        viewModelScope.launch { favorites.toggleTeamByExternal(teamExtId, sport) }
    }
    fun setTeamNotif(teamExtId: Int, types: List<String>) {
        viewModelScope.launch { favorites.setTeamNotifByExternal(teamExtId, types) }
    }
    /**
     * Defaults let callers change notification types without passing name, photo or sport, in
     * which case sport falls back to Football.
     */
    fun setPlayerNotif(playerId: Int, types: List<String>, name: String = "", photo: String = "", sport: String = "Football") {
        viewModelScope.launch { favorites.setPlayerNotif(playerId, types, name, photo, sport) }
    }
}
