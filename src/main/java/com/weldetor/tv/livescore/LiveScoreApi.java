package com.weldetor.tv.livescore;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Suspending Retrofit endpoints; each call takes a full URL.
 */
public interface LiveScoreApi {

    @GET
    Object fetchScores(@Url String url, Continuation<? super ScoresPayload> continuation);

    @GET
    Object fetchMatchDetail(@Url String url, Continuation<? super FootballMatchDetail> continuation);
}
