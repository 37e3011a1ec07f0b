package com.weldetor.tv.auth

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await

/**
 * Wraps FirebaseAuth + Credential Manager (Google) so the rest of the app gets a
 * single surface for auth.
 *
 * Google's sign-in popup needs a foreground host `Activity`, so
 * `signInWithGoogle` takes an optional `activity` and falls back to
 * `activityProvider.current`. Without any Activity it returns a
 * `Result.failure` rather than crashing.
 */
@Singleton
class AuthManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val activityProvider: ActivityProvider,
) {
    private val firebaseAuth = FirebaseAuth.getInstance()
    private val credentialManager: CredentialManager = CredentialManager.create(context)

    /**
     * Seeded from currentUser so collectors see the right state before the first listener callback
     * arrives.
     */
    private val _state = MutableStateFlow(firebaseAuth.currentUser.toState())

    /** Snapshot of who's signed in. Emits on every `AuthStateListener` callback. */
    val state: StateFlow<AuthState> = _state.asStateFlow()

    /**
     * Registered once; the singleton keeps it for the process lifetime.
     */
    init {
        // Keeps `state` in step with every sign-in / sign-out.
        firebaseAuth.addAuthStateListener { auth ->
            _state.value = auth.currentUser.toState()
        }
    }

    private fun FirebaseUser?.toState(): AuthState = when {
        this == null -> AuthState.Anonymous
        else -> AuthState.SignedIn(
            uid,
            displayName,
            email,
            photoUrl?.toString(),
        )
    }

    /**
     * Returns the current user's Firebase Auth ID token, or null if signed out
     * or the token couldn't be fetched.
     *
     * @param forceRefresh bypass the SDK's token cache when true.
     */
    suspend fun idToken(forceRefresh: Boolean = false): String? {
        // Signed out returns null without any token request.
        val user = firebaseAuth.currentUser ?: return null
        return runCatching {
            user.getIdToken(forceRefresh).await().token
        }.onFailure { Log.w(TAG, "idToken() failed", it) }.getOrNull()
    }

    /**
     * Shows the Google sign-in popup over [activity] (or
     * `activityProvider.current` if none is given) and signs into Firebase with
     * the returned ID token. Any failure, cancellation included, comes back as
     * `Result.failure`.
     */
    suspend fun signInWithGoogle(activity: Activity? = null): Result<Unit> = runCatching {
        // An explicit activity wins, then the provider's current one; with neither, the error
        // becomes Result.failure.
        val host = activity
            ?: activityProvider.current
            ?: error("No foreground Activity available to launch Google sign-in")
        // getIdentifier returns 0 when the resource is absent, and getString then throws, which
        // also ends as Result.failure; the check below only catches a blank value.
        val webClientId = context.getString(
            context.resources.getIdentifier("default_web_client_id", "string", context.packageName),
        )
        check(webClientId.isNotBlank()) {
            "default_web_client_id missing \u2014 confirm google-services.json has oauth_client client_type: 3"
        }

        val googleOption = GetSignInWithGoogleOption.Builder(webClientId).build()
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleOption)
            .build()

        // Rewrapped so the failure message says sign-in was cancelled or unavailable while keeping
        // the original cause.
        val result = try {
            credentialManager.getCredential(host, request)
        } catch (e: GetCredentialException) {
            throw IllegalStateException("Google sign-in cancelled or unavailable: ${e.message}", e)
        }

        val credential = result.credential
        // A Google ID token arrives as a CustomCredential whose Bundle data is parsed below; any
        // other type is rejected.
        check(
            credential is CustomCredential &&
                credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
        ) { "Unexpected credential type: ${credential::class.java.simpleName}" }

        val idToken = try {
            GoogleIdTokenCredential.createFrom(credential.data).idToken
        } catch (t: GoogleIdTokenParsingException) {
            throw IllegalStateException("Failed to parse Google ID token", t)
        }

        // The null second argument means no access token is passed, only the ID token.
        val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)
        // State is updated by the auth listener, not here.
        firebaseAuth.signInWithCredential(firebaseCredential).await()
        // Keeps the block's result Unit instead of the AuthResult from await.
        Unit
    }

    /** Signs out of Firebase and clears Credential Manager state; a failure of the latter is ignored. */
    suspend fun signOut() {
        // Firebase sign-out comes first, so state turns Anonymous even if clearing credentials
        // fails.
        firebaseAuth.signOut()
        runCatching { credentialManager.clearCredentialState(ClearCredentialStateRequest()) }
    }

    companion object {
        private const val TAG = "AuthManager"
    }
}
