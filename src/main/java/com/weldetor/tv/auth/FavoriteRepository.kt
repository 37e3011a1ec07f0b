package com.weldetor.tv.auth

import android.util.Log
import com.weldetor.tv.auth.data.FavoriteApi
import com.weldetor.tv.auth.data.FavoriteToggleRequest
import com.weldetor.tv.auth.data.PlayerFavoriteRequest
import com.weldetor.tv.auth.data.SubscriptionToggleRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Source of truth for the user's favorites AND subscriptions.
 *
 * Loads both from the `user_sync` endpoint and exposes them via
 * [favorites] / [subscriptions] / [teamNotif] / [playerNotif] / [leagueNotif]
 * StateFlows. Toggles update local state optimistically and roll back
 * on failure.
 *
 * Favorite keys:
 *  - Any type:      `"<favType>:<favId>"`
 *  - Team by sport: `"team:<id>:<sport>"`
 *  - External team: `"teamext:<extId>"`
 *  - Player:        `"player:<id>"`
 *  - League:        `"league:<id>:<sport>"`
 *
 * Subscription keys:
 *  - Any type:      `"<targetType>:<targetId>"`
 *  - External team: `"subext:<extId>"`
 */
@Singleton
class FavoriteRepository @Inject constructor(
    private val authManager: AuthManager,
    private val authRepository: AuthRepository,
    private val favoriteApi: FavoriteApi,
) {
    /**
     * SupervisorJob keeps the scope alive when one child fails, so a crashed background
     * subscription call does not cancel the auth observer.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private val _favorites = MutableStateFlow<Set<String>>(emptySet())
    val favorites: StateFlow<Set<String>> = _favorites.asStateFlow()

    /** Set of "type:id" keys currently subscribed (team/player/league). */
    private val _subscriptions = MutableStateFlow<Set<String>>(emptySet())
    val subscriptions: StateFlow<Set<String>> = _subscriptions.asStateFlow()

    /** Notif types of team subscriptions, keyed by external team id. */
    private val _teamNotif = MutableStateFlow<Map<Int, List<String>>>(emptyMap())
    val teamNotif: StateFlow<Map<Int, List<String>>> = _teamNotif.asStateFlow()

    /** Notif types of player subscriptions, keyed by target id. */
    private val _playerNotif = MutableStateFlow<Map<Int, List<String>>>(emptyMap())
    val playerNotif: StateFlow<Map<Int, List<String>>> = _playerNotif.asStateFlow()

    /** Notif types of league subscriptions, keyed by target id. */
    private val _leagueNotif = MutableStateFlow<Map<Int, List<String>>>(emptyMap())
    val leagueNotif: StateFlow<Map<Int, List<String>>> = _leagueNotif.asStateFlow()

    /** Emitted after a successful league follow/unfollow. */
    private val _followEvents = MutableSharedFlow<FollowEvent>(extraBufferCapacity = 4)
    /**
     * With no replay, an event emitted while nothing is collecting is dropped. The buffer of 4
     * lets emit return without waiting for slow collectors until 4 events are pending.
     */
    val followEvents: SharedFlow<FollowEvent> = _followEvents.asSharedFlow()

    /**
     * Every SignedIn emission triggers a full refresh, so signing in again reloads state from the
     * server.
     */
    init {
        authManager.state.onEach { state ->
            when (state) {
                // The two key sets and the notif maps are all cleared here.
                AuthState.Anonymous -> {
                    _favorites.value = emptySet()
                    _subscriptions.value = emptySet()
                    _teamNotif.value = emptyMap()
                    _playerNotif.value = emptyMap()
                    _leagueNotif.value = emptyMap()
                }
                is AuthState.SignedIn -> refresh()
            }
        }.launchIn(scope)
    }

    // ── Public read snapshots (used by mappers / sync callers) ────────────

    fun isFavorite(favType: String, id: Int): Boolean =
        _favorites.value.contains("$favType:$id")

    /**
     * This matches the exact "type:id" key only. For example, isFavorite("team", 12) matches
     * "team:12" but never "team:12:Football".
     */
    fun isSubscribed(targetType: String, id: Int): Boolean =
        _subscriptions.value.contains("$targetType:$id")

    // ── League favorite + notification state ──────────────────────────────

    /** Build the composite league key the favorites DB uses. */
    private fun leagueKey(leagueId: Int, sport: String): String {
        // Only Football and Cricket get a suffix. leagueKey(7, "Cricket") is "league:7:Cricket",
        // and leagueKey(7, "Tennis") or leagueKey(7, "") is "league:7".
        val normSport = when (sport) {
            "Football", "Cricket" -> sport
            else -> null
        }
        return "league:$leagueId" + (normSport?.let { ":$it" } ?: "")
    }

    /**
     * True when the league is followed, either under its composite
     * `league:<id>:<sport>` key or the plain `league:<id>` key.
     */
    fun isLeagueFollowed(leagueId: Int, sport: String): Boolean =
        _favorites.value.contains(leagueKey(leagueId, sport)) ||
            _favorites.value.contains("league:$leagueId")

    /** Default notification types for a league. */
    fun defaultLeagueNotifTypes(): List<String> = emptyList()

    // ── Toggles ───────────────────────────────────────────────────────────

    /** Toggles a favorite of the given type. */
    suspend fun toggleFavorite(
        favType: String,
        favId: Int,
        sport: String = "",
    ): Result<Boolean> {
        // requireToken may start a Google sign-in first. The call fails only if there is still no
        // token after that.
        val token = requireToken() ?: return Result.failure(IllegalStateException("sign-in required"))
        // A non-blank sport is used verbatim here and not limited to Football or Cricket, so the
        // key only matches what refresh builds for those two sports.
        val key = if (favType == "team" && sport.isNotBlank()) "team:$favId:$sport" else "$favType:$favId"
        val was = key in _favorites.value
        val action = if (was) "remove" else "add"
        // This is an optimistic flip before the request. The UI sees the new state at once.
        _favorites.value = if (was) _favorites.value - key else _favorites.value + key
        // On any failure, including a server reply with ok=false, onFailure puts the key back to
        // its state before the call.
        return runCatching {
            val resp = favoriteApi.toggleFavorite(
                authHeader = "Bearer $token",
                body = FavoriteToggleRequest(favType = favType, favId = favId, action = action, sport = sport),
            )
            if (!resp.ok) error(resp.error ?: "toggle failed")
            // The server's answer wins over the optimistic flip, even when it disagrees with the
            // requested action.
            _favorites.value = if (resp.following) _favorites.value + key else _favorites.value - key
            resp.following
        }.onFailure { t ->
            _favorites.value = if (was) _favorites.value + key else _favorites.value - key
            Log.w(TAG, "toggleFavorite($favType:$favId) failed", t)
        }
    }

    /**
     * Sport-aware player favorite toggle.
     *
     * @param sport `"Football"` or `"Cricket"`; defaults to Football.
     */
    suspend fun togglePlayerFavorite(
        playerId: Int,
        name: String,
        photo: String,
        sport: String = "Football",
    ): Result<Boolean> {
        val token = requireToken() ?: return Result.failure(IllegalStateException("sign-in required"))
        val key = "player:$playerId"
        val was = key in _favorites.value
        val action = if (was) "remove" else "add"
        _favorites.value = if (was) _favorites.value - key else _favorites.value + key
        return runCatching {
            val resp = favoriteApi.togglePlayerFavorite(
                authHeader = "Bearer $token",
                body = PlayerFavoriteRequest(
                    playerId = playerId, name = name, photo = photo,
                    action = action, sport = sport,
                ),
            )
            if (!resp.ok) error(resp.error ?: "toggle failed")
            _favorites.value = if (resp.following) _favorites.value + key else _favorites.value - key
            // Subscribe with the default types when followed, otherwise drop the
            // subscription; a failure here does not fail the toggle.
            runCatching {
                if (resp.following) {
                    favoriteApi.toggleSubscription(
                        authHeader = "Bearer $token",
                        body = SubscriptionToggleRequest(
                            targetType = "player", targetId = playerId, action = "add",
                            notifTypes = defaultPlayerNotifTypes(sport),
                        ),
                    )
                } else {
                    favoriteApi.toggleSubscription(
                        authHeader = "Bearer $token",
                        body = SubscriptionToggleRequest(
                            targetType = "player", targetId = playerId, action = "remove",
                            notifTypes = emptyList(),
                        ),
                    )
                }
            }
            // refresh catches its own errors, so it cannot turn a successful toggle into a
            // failure.
            refresh()
            resp.following
        }.onFailure { t ->
            _favorites.value = if (was) _favorites.value + key else _favorites.value - key
            Log.w(TAG, "togglePlayerFavorite($playerId) failed", t)
        }
    }

    /**
     * Follows or unfollows a league under its composite `league:<id>:<sport>`
     * key. Does nothing if the key is already in the requested state.
     *
     * @param leagueName Name carried in the emitted [FollowEvent].
     * @param emitEvent When false, no [FollowEvent] is emitted to [followEvents].
     */
    suspend fun setLeagueFollowed(
        leagueId: Int,
        sport: String,
        follow: Boolean,
        leagueName: String? = null,
        emitEvent: Boolean = true,
    ): Result<Boolean> {
        val token = requireToken() ?: return Result.failure(IllegalStateException("sign-in required"))
        // Any sport other than Football or Cricket is sent as "". That makes the key the plain
        // "league:<id>".
        val cleanSport = sport.takeIf { it == "Football" || it == "Cricket" } ?: ""
        val key = leagueKey(leagueId, cleanSport)
        val currentlyFollowed = key in _favorites.value
        // When the key is already in the requested state, nothing is sent and no FollowEvent is
        // emitted. Only the exact key is checked, not the plain-key fallback of isLeagueFollowed.
        if (currentlyFollowed == follow) return Result.success(follow)

        val action = if (follow) "add" else "remove"
        // This is an optimistic update. The onFailure block below reverses it if the request
        // throws or returns ok=false.
        _favorites.value = if (follow) _favorites.value + key else _favorites.value - key
        return runCatching {
            val resp = favoriteApi.toggleFavorite(
                authHeader = "Bearer $token",
                body = FavoriteToggleRequest(
                    favType = "league",
                    favId = leagueId,
                    action = action,
                    sport = cleanSport,
                ),
            )
            if (!resp.ok) error(resp.error ?: "toggle failed")
            // Apply the server's state.
            _favorites.value = if (resp.following) _favorites.value + key else _favorites.value - key

            // Unfollowing also drops the league's notification subscription.
            if (!resp.following) {
                runCatching {
                    favoriteApi.toggleSubscription(
                        authHeader = "Bearer $token",
                        body = SubscriptionToggleRequest(
                            targetType = "league", targetId = leagueId, action = "remove",
                            notifTypes = emptyList(),
                        ),
                    )
                }
                // refresh reloads the subscriptions and notif maps, since dropping the
                // subscription is not applied locally.
                refresh()
            }

            if (emitEvent) {
                // The event is emitted only after the server confirmed the toggle, and it carries
                // the server's following state. A missing name falls back to "League".
                _followEvents.emit(FollowEvent(leagueName ?: "League", resp.following))
            }
            resp.following
        }.onFailure { t ->
            _favorites.value = if (follow) _favorites.value - key else _favorites.value + key
            Log.w(TAG, "setLeagueFollowed($leagueId,$follow) failed", t)
        }
    }

    /**
     * Sets (or clears, with an empty list) the notification types for a league.
     * A non-empty list also follows the league if needed; an empty list also
     * unfollows it.
     */
    suspend fun setLeagueNotif(
        leagueId: Int,
        notifTypes: List<String>,
        sport: String = "",
    ): Result<Boolean> {
        val token = requireToken() ?: return Result.failure(IllegalStateException("sign-in required"))
        val action = if (notifTypes.isEmpty()) "remove" else "add"
        val cleanSport = sport.takeIf { it == "Football" || it == "Cricket" } ?: ""

        // Unlike the toggles, nothing here changes local state optimistically. All local state
        // comes from the refresh at the end.
        return runCatching {
            // A failed follow request is ignored. Only the subscription result decides success.
            if (!isLeagueFollowed(leagueId, cleanSport) && !notifTypes.isEmpty()) {
                // Ensure a follow exists if any notifs are on.
                runCatching {
                    favoriteApi.toggleFavorite(
                        authHeader = "Bearer $token",
                        body = FavoriteToggleRequest(
                            favType = "league", favId = leagueId, action = "add",
                            sport = cleanSport,
                        ),
                    )
                }
            }

            val resp = favoriteApi.toggleSubscription(
                authHeader = "Bearer $token",
                body = SubscriptionToggleRequest(
                    targetType = "league", targetId = leagueId, action = action,
                    notifTypes = notifTypes,
                ),
            )
            // When the subscription fails, neither the unfollow nor the refresh runs.
            if (!resp.ok) error(resp.error ?: "subscription failed")

            // If notifs are cleared entirely, also unfollow the league.
            if (notifTypes.isEmpty()) {
                runCatching {
                    favoriteApi.toggleFavorite(
                        authHeader = "Bearer $token",
                        body = FavoriteToggleRequest(
                            favType = "league", favId = leagueId, action = "remove",
                            sport = cleanSport,
                        ),
                    )
                }
            }
            // The result is the server's subscribed flag. refresh only updates local state and
            // does not affect it.
            refresh()
            resp.subscribed
        }.onFailure { t ->
            Log.w(TAG, "setLeagueNotif($leagueId) failed", t)
        }
    }

    /**
     * Toggles a subscription and returns the server's subscribed state.
     */
    suspend fun toggleSubscription(
        targetType: String,
        targetId: Int,
        notifTypes: List<String>? = null,
    ): Result<Boolean> {
        val token = requireToken() ?: return Result.failure(IllegalStateException("sign-in required"))
        val key = "$targetType:$targetId"
        val wasSubbed = key in _subscriptions.value
        val action = if (wasSubbed) "remove" else "add"
        _subscriptions.value = if (wasSubbed) _subscriptions.value - key else _subscriptions.value + key
        return runCatching {
            val resp = favoriteApi.toggleSubscription(
                authHeader = "Bearer $token",
                body = SubscriptionToggleRequest(
                    targetType = targetType, targetId = targetId, action = action,
                    notifTypes = notifTypes,
                ),
            )
            if (!resp.ok) error(resp.error ?: "toggle failed")
            // The server's subscribed flag overrides the optimistic flip. The onFailure block
            // below restores the state from before the call.
            _subscriptions.value = if (resp.subscribed) _subscriptions.value + key else _subscriptions.value - key
            resp.subscribed
        }.onFailure { t ->
            _subscriptions.value = if (wasSubbed) _subscriptions.value + key else _subscriptions.value - key
            Log.w(TAG, "toggleSubscription($targetType:$targetId) failed", t)
        }
    }

    /**
     * Sets (or clears, with an empty list) the notification types for a team
     * given by its external id. A non-empty list also adds a team favorite if
     * missing; an empty list also removes it.
     *
     * @param notifTypes List of types, e.g. `["goal","lineup"]`.
     */
    suspend fun setTeamNotifByExternal(
        extId: Int,
        notifTypes: List<String>,
        sport: String = "",
    ): Result<Boolean> {
        val token = requireToken() ?: return Result.failure(IllegalStateException("sign-in required"))
        val action = if (notifTypes.isEmpty()) "remove" else "add"
        val cleanSport = sport.takeIf { it == "Football" || it == "Cricket" } ?: ""

        return runCatching {
            // Ensure the team has a favorite row if the user wants any notifs.
            if ("teamext:$extId" !in _favorites.value && !notifTypes.isEmpty()) {
                // The "teamext:<extId>" key exists only after a refresh that saw this extId above
                // 0. Until then, the favorite add is sent again, and its failure is ignored.
                runCatching {
                    favoriteApi.toggleFavorite(
                        authHeader = "Bearer $token",
                        body = FavoriteToggleRequest(
                            favType = "team", favId = 0, action = "add",
                            extId = extId, sport = cleanSport,
                        ),
                    )
                }
            }

            // The team is identified by extId alone, and targetId is sent as 0.
            val resp = favoriteApi.toggleSubscription(
                authHeader = "Bearer $token",
                body = SubscriptionToggleRequest(
                    targetType = "team", targetId = 0, action = action,
                    notifTypes = notifTypes, extId = extId,
                ),
            )
            if (!resp.ok) error(resp.error ?: "subscription failed")

            // Remove the favorite when the subscription was fully cleared.
            if (notifTypes.isEmpty()) {
                runCatching {
                    favoriteApi.toggleFavorite(
                        authHeader = "Bearer $token",
                        body = FavoriteToggleRequest(
                            favType = "team", favId = 0, action = "remove",
                            extId = extId, sport = cleanSport,
                        ),
                    )
                }
            }
            refresh()
            resp.subscribed
        }.onFailure { t ->
            Log.w(TAG, "setTeamNotifByExternal($extId) failed", t)
        }
    }

    /**
     * Sets the notif types for a player. Mirror of [setTeamNotifByExternal]:
     * also adds the player favorite if missing, or removes it when cleared.
     *
     * @param sport `"Football"` or `"Cricket"` — defaults to Football.
     */
    suspend fun setPlayerNotif(
        playerId: Int,
        notifTypes: List<String>,
        playerName: String = "",
        photo: String = "",
        sport: String = "Football",
    ): Result<Boolean> {
        val token = requireToken() ?: return Result.failure(IllegalStateException("sign-in required"))
        // sport is passed through unchanged, unlike the league and team paths that limit it to
        // Football or Cricket.
        val action = if (notifTypes.isEmpty()) "remove" else "add"

        return runCatching {
            // Ensure a player favorite exists if any notifs are on.
            if ("player:$playerId" !in _favorites.value && !notifTypes.isEmpty()) {
                runCatching {
                    favoriteApi.togglePlayerFavorite(
                        authHeader = "Bearer $token",
                        body = PlayerFavoriteRequest(
                            playerId = playerId, name = playerName, photo = photo,
                            action = "add", sport = sport,
                        ),
                    )
                }
            }

            val resp = favoriteApi.toggleSubscription(
                authHeader = "Bearer $token",
                body = SubscriptionToggleRequest(
                    targetType = "player", targetId = playerId, action = action,
                    notifTypes = notifTypes,
                ),
            )
            if (!resp.ok) error(resp.error ?: "subscription failed")

            if (notifTypes.isEmpty()) {
                runCatching {
                    favoriteApi.togglePlayerFavorite(
                        authHeader = "Bearer $token",
                        body = PlayerFavoriteRequest(
                            playerId = playerId, name = playerName, photo = photo,
                            action = "remove", sport = sport,
                        ),
                    )
                }
            }
            refresh()
            resp.subscribed
        }.onFailure { t ->
            Log.w(TAG, "setPlayerNotif($playerId) failed", t)
        }
    }

    /**
     * Toggles a team favorite by external id and returns the server's
     * following state. The matching subscription is updated in the background.
     */
    suspend fun toggleTeamByExternal(
        extId: Int,
        sport: String = "Football",
        teamInternalId: Int = 0,
    ): Result<Boolean> {
        val token = requireToken() ?: return Result.failure(IllegalStateException("sign-in required"))
        // The per-sport key is used only with an internal id above 0 and a sport of Football or
        // Cricket. Otherwise the key is "teamext:<extId>", the form refresh adds for teams with
        // extId above 0.
        val key = if (teamInternalId > 0 && (sport == "Football" || sport == "Cricket")) {
            "team:$teamInternalId:$sport"
        } else {
            "teamext:$extId"
        }
        val wasFollowing = key in _favorites.value
        val action = if (wasFollowing) "remove" else "add"
        _favorites.value = if (wasFollowing) _favorites.value - key else _favorites.value + key
        return runCatching {
            val resp = favoriteApi.toggleFavorite(
                authHeader = "Bearer $token",
                body = FavoriteToggleRequest(
                    favType = "team", favId = 0, action = action,
                    extId = extId, sport = sport.takeIf { it == "Football" || it == "Cricket" } ?: "",
                ),
            )
            if (!resp.ok) error(resp.error ?: "toggle failed")
            _favorites.value = if (resp.following) _favorites.value + key else _favorites.value - key
            // Subscribe with the default team types when followed, otherwise drop
            // the subscription; failures are ignored.
            scope.launch {
                runCatching {
                    favoriteApi.toggleSubscription(
                        authHeader = "Bearer $token",
                        body = SubscriptionToggleRequest(
                            targetType = "team", targetId = 0,
                            action = if (resp.following) "add" else "remove",
                            notifTypes = if (resp.following) defaultTeamNotifTypes(sport) else emptyList(),
                            extId = extId,
                        ),
                    )
                }
                refresh()
            }
            // This returns without waiting for the subscription call and refresh launched above,
            // so teamNotif may still hold the old value.
            resp.following
        }.onFailure { t ->
            _favorites.value = if (wasFollowing) _favorites.value + key else _favorites.value - key
            Log.w(TAG, "toggleTeamByExternal($extId) failed", t)
        }
    }

    // ── Internals ─────────────────────────────────────────────────────────

    suspend fun refresh() {
        // Without a token this does nothing and never triggers sign-in, unlike requireToken.
        val token = authManager.idToken() ?: return
        try {
            val resp = favoriteApi.userSync(authHeader = "Bearer $token")
            // When the server replies ok=false, all local state is left as it was.
            if (!resp.ok) return

            // The set is rebuilt from scratch, so keys added optimistically but unknown to the
            // server disappear.
            val favSet = mutableSetOf<String>()
            for (fav in resp.favorites) {
                favSet += "${fav.favType}:${fav.favId}"
                if (fav.favType == "team") {
                    // Teams get an external-id key and a sport key; a blank
                    // sport counts for both Football and Cricket.
                    if ((fav.extId ?: 0) > 0) {
                        favSet += "teamext:${fav.extId}"
                    }
                    // Example: a team with favId=12, extId=900 and a blank sport yields "team:12",
                    // "teamext:900", "team:12:Football" and "team:12:Cricket".
                    val teamSports: List<String> = if (fav.sport.isBlank()) {
                        listOf("Football", "Cricket")
                    } else {
                        listOf(fav.sport)
                    }
                    for (sport in teamSports) {
                        favSet += "team:${fav.favId}:$sport"
                    }
                }
                if (fav.favType == "league") {
                    // A blank league sport is treated as Football.
                    val leagueSports = listOf(if (fav.sport.isBlank()) "Football" else fav.sport)
                    // Example: a league with favId=7 and a blank sport yields "league:7" and
                    // "league:7:Football". The plain key is what lets isLeagueFollowed match any
                    // sport.
                    for (sport in leagueSports) {
                        favSet += "league:${fav.favId}:$sport"
                    }
                }
            }
            // Favorites are published before subscriptions are parsed, so collectors can briefly
            // see new favorites with old subscriptions.
            _favorites.value = favSet

            val subSet = mutableSetOf<String>()
            val teamNotifMap = mutableMapOf<Int, List<String>>()
            for (sub in resp.subscriptions) {
                val key = "${sub.targetType}:${sub.targetId}"
                subSet += key

                if (sub.targetType == "team" && (sub.extId ?: 0) > 0) {
                    subSet += "subext:${sub.extId}"
                    // The !! cannot throw here because the condition above checked that extId is
                    // above 0. Example: notifTypes "goal, lineup,," becomes ["goal", "lineup"].
                    teamNotifMap[sub.extId!!] =
                        sub.notifTypes.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                }
            }

            // Per-id notif maps for players and leagues
            val idBasedPlayer = mutableMapOf<Int, List<String>>()
            val idBasedLeague = mutableMapOf<Int, List<String>>()
            // Player and league maps are keyed by targetId, and only ids above 0 are kept. Team
            // notif types are keyed by extId in the loop above.
            for (sub in resp.subscriptions) {
                if (sub.targetType == "player" && sub.targetId > 0) {
                    idBasedPlayer[sub.targetId] =
                        sub.notifTypes.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                }
                if (sub.targetType == "league" && sub.targetId > 0) {
                    idBasedLeague[sub.targetId] =
                        sub.notifTypes.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                }
            }

            // The four subscription flows are set one after another, not atomically.
            _subscriptions.value = subSet
            _teamNotif.value = teamNotifMap
            _playerNotif.value = idBasedPlayer
            _leagueNotif.value = idBasedLeague
            Log.d(TAG, "Sync OK — favorites=${_favorites.value.size}, subs=${_subscriptions.value.size}")
        } catch (t: Throwable) {
            // Any error, including a parse error, is only logged. The flows that were not yet
            // assigned keep their old values.
            Log.w(TAG, "user_sync failed", t)
        }
    }

    /** Returns an id token, signing in first if none is available. */
    private suspend fun requireToken(): String? {
        // Only one sign-in attempt is made. If it yields no token, null is returned and the caller
        // fails with "sign-in required".
        authManager.idToken()?.let { return it }
        authRepository.signInWithGoogle()
        return authManager.idToken()
    }

    /** Default player notif types. */
    fun defaultPlayerNotifTypes(sport: String): List<String> =
        listOf("pgoal", "passist", "pcard", "prating", "ppenmiss", "psub", "plineup")

    /** Default team notif types used when a team is newly followed. */
    fun defaultTeamNotifTypes(sport: String): List<String> =
        listOf(
            "prematch", "started", "lineup",
            "goal", "yellow", "red",
            "ht", "ft", "wicket",
        )

    companion object {
        private const val TAG = "FavoriteRepository"
    }
}
