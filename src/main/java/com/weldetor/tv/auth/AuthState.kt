package com.weldetor.tv.auth

/**
 * State of the global auth surface.
 */
sealed interface AuthState {

    /** User signed in with Google. */
    data class SignedIn(
        val uid: String,
        val displayName: String?,
        val email: String?,
        val photoUrl: String?,
    ) : AuthState

    /** Not signed in. */
    data object Anonymous : AuthState
}
