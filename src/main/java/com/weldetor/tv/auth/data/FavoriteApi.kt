package com.weldetor.tv.auth.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service for the favorites, following and search endpoints.
 */
interface FavoriteApi {
    /** Authenticated. Returns what the user follows. */
    @GET("api/user_following.php")
    suspend fun userFollowing(
        @Header("Authorization") authHeader: String,
    ): UserFollowingResponse

    /** Team/league follow toggle. */
    @POST("api/favorite_toggle.php")
    suspend fun toggleFavorite(
        @Header("Authorization") authHeader: String,
        @Body body: FavoriteToggleRequest,
    ): FavoriteToggleResponse

    /** Player follow toggle. */
    @POST("api/player_favorite_toggle.php")
    suspend fun togglePlayerFavorite(
        @Header("Authorization") authHeader: String,
        @Body body: PlayerFavoriteRequest,
    ): FavoriteToggleResponse

    /** Subscription on/off for one follow row. */
    @POST("api/subscription_toggle.php")
    suspend fun toggleSubscription(
        @Header("Authorization") authHeader: String,
        @Body body: SubscriptionToggleRequest,
    ): SubscriptionToggleResponse

    /** Authenticated user sync. */
    @POST("api/user_sync.php")
    suspend fun userSync(
        @Header("Authorization") authHeader: String,
    ): UserSyncResponse

    /** Authenticated. Reorder of followed entries. */
    @POST("api/reorder_following.php")
    suspend fun reorderFollowing(
        @Header("Authorization") authHeader: String,
        @Body body: ReorderRequest,
    ): ReorderResponse

    /** Player search; sent without an auth header. */
    @GET("api/search_players.php")
    suspend fun searchPlayers(
        @Query("q") q: String,
    ): SearchPlayersResponse

    /** Team search. */
    @GET("api/search_teams.php")
    suspend fun searchTeams(
        @Query("q") q: String,
        @Query("limit") limit: Int = 30,
    ): SearchTeamsResponse
}
