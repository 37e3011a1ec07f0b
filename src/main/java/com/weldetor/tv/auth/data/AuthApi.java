package com.weldetor.tv.auth.data;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Methods take a trailing Continuation and return Object, so they must be called as suspending
 * functions from a coroutine.
 */
public interface AuthApi {
    @POST("api/auth_register.php")
    Object register(
        @Header("Authorization") String authorization,
        @Body AuthRegisterRequest body,
        Continuation<? super AuthRegisterResponse> continuation);

    @POST("api/auth_unregister.php")
    Object unregister(
        @Header("Authorization") String authorization,
        @Body AuthUnregisterRequest body,
        Continuation<? super AuthUnregisterResponse> continuation);
}
