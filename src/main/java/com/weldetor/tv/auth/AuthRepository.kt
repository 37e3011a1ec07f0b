package com.weldetor.tv.auth

import android.app.Activity
import android.os.Build
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.weldetor.tv.auth.data.AuthApi
import com.weldetor.tv.auth.data.AuthRegisterRequest
import com.weldetor.tv.auth.data.AuthUnregisterRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Higher-level orchestration on top of [AuthManager].
 *
 * After a successful Firebase sign-in this:
 *  1. Reads the current ID token.
 *  2. Reads the current FCM device token.
 *  3. Registers with the backend so the backend stores
 *     the device token under the signed-in user's uid.
 *
 * On sign-out, unregisters from the backend first (best-effort —
 * we still sign out locally if the backend call fails).
 */
@Singleton
class AuthRepository @Inject constructor(
    private val authManager: AuthManager,
    private val authApi: AuthApi,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Whenever the state turns to signed in, register this device with the backend.
        authManager.state
            .onEach { state ->
                if (state is AuthState.SignedIn) {
                    // Launched apart from the collector, so a slow or failing registration never
                    // blocks the handling of later state changes. SupervisorJob keeps one failed
                    // child from cancelling the collector in the same scope.
                    scope.launch { runCatching { registerWithBackend() } }
                }
            }
            .launchIn(scope)
    }

    /**
     * Performs the native Google sign-in flow.
     *
     * The sign-in flow itself is Firebase-first, and then the device
     * token is registered with the backend.
     *
     * Backend registration failures are surfaced as [Result.failure]
     * but do NOT undo the Firebase sign-in.
     */
    suspend fun signInWithGoogle(activity: android.app.Activity? = null): Result<Unit> {
        val result = authManager.signInWithGoogle(activity)
        if (result.isFailure) return result

        return runCatching { registerWithBackend().getOrThrow() }
    }

    /**
     * Sends the current ID token + FCM token to the backend.
     */
    suspend fun registerWithBackend(): Result<Unit> = runCatching {
        val idToken = authManager.idToken(false)
            ?: error("Not signed in — no ID token available")
        // A failed FCM token lookup does not abort registration; the request is sent with a null
        // fcmToken.
        val fcmToken = runCatching { FirebaseMessaging.getInstance().token.await() }
            .getOrNull()
        if (fcmToken == null) {
            Log.w(TAG, "FCM token unavailable — registering without it")
        }
        val res = authApi.register(
            "Bearer $idToken",
            AuthRegisterRequest(
                fcmToken = fcmToken,
                deviceName = Build.MANUFACTURER + " " + Build.MODEL,
                appVersion = "5.3.9",
            )
        )
        // Throws inside runCatching, so a rejection reaches callers as Result.failure carrying the
        // backend's error text.
        if (!res.ok) {
            error("Backend rejected register: ${res.error}")
        }
        // Only the first 20 characters of the FCM token are logged.
        Log.d(TAG, "Backend register OK — uid=${res.user?.uid} fcm=${fcmToken?.take(20)}…")
    }

    /**
     * Signs out of Firebase AND tells the backend to drop this device's FCM.
     * The backend call is best-effort — local sign-out wins regardless.
     */
    suspend fun signOut() {
        runCatching {
            val idToken = authManager.idToken(false)
            if (idToken != null) {
                // Any failure from here on, including a missing FCM token, is caught and logged,
                // and local sign-out still runs.
                val fcmToken = FirebaseMessaging.getInstance().token.await()
                val res = authApi.unregister(
                    "Bearer $idToken",
                    AuthUnregisterRequest(fcmToken = fcmToken!!),
                )
                Log.d(TAG, "Backend unregister — ok=${res.ok} deleted=${res.deleted}")
            }
        }.onFailure {
            Log.w(TAG, "Backend unregister failed — proceeding with local sign-out: ${it.message}")
        }
        // Runs last because the unregister call above needs the ID token of the still signed-in
        // user.
        authManager.signOut()
    }

    companion object {
        private const val TAG = "AuthRepository"
    }
}
