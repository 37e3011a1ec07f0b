package com.weldetor.tv.util;

import c8.d_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** Retrofit endpoint returning the data of one match. */
public interface MatchForAppApi {

    /**
     * match_id is sent as a query parameter, e.g. api/match_for_app.php?match_id=42.
     */
    @GET("api/match_for_app.php")
    Object get(
            @Query("match_id") int matchId,
            d_2<? super MatchForAppResponse> continuation
    );
}
