/*
 * Declares two POST calls, register and unregister. Each sends the caller's Authorization header
 * and a JSON body, and Retrofit builds the implementation in AuthModule.
 */
package com.weldetor.tv.auth.data

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Suspending Retrofit endpoints for the backend registration of this device.
 */
interface AuthApi {
    /**
     * The path is resolved against the Retrofit base URL.
     */
    @POST("api/auth_register.php")
    suspend fun register(
        @Header("Authorization") authorization: String,
        @Body body: AuthRegisterRequest,
    ): AuthRegisterResponse

    @POST("api/auth_unregister.php")
    suspend fun unregister(
        @Header("Authorization") authorization: String,
        @Body body: AuthUnregisterRequest,
    ): AuthUnregisterResponse
}
