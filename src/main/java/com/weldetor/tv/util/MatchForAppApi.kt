package com.weldetor.tv.util

import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit endpoint returning the data of one match. */
interface MatchForAppApi {

    /**
     * match_id is sent as a query parameter, e.g. api/match_for_app.php?match_id=42.
     */
    @GET("api/match_for_app.php")
    suspend fun get(
            @Query("match_id") matchId: Int
    ): MatchForAppResponse
}
