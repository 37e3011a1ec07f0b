/*
 * Retrofit endpoint that GETs a caller-built full URL and decodes FixturesPayload.
 */
package com.weldetor.tv.leagues

import retrofit2.http.GET
import retrofit2.http.Url

interface FixturesApi {
    @GET
    suspend fun fetch(@Url url: String): FixturesPayload
}
