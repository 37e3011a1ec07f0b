package com.weldetor.tv.livescore

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Suspending Retrofit endpoints; each call takes a full URL.
 */
interface LiveScoreApi {

    @GET
    suspend fun fetchScores(@Url url: String): ScoresPayload

    @GET
    suspend fun fetchMatchDetail(@Url url: String): FootballMatchDetail
}
