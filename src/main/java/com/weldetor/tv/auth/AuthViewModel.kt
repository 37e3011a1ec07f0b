package com.weldetor.tv.auth

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt-backed ViewModel for the sign-in flow. Exposes the [AuthManager]
 * state flow + a `signInWithGoogle()` action backed by the repository.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepo: AuthRepository,
    val authManager: AuthManager,
) : ViewModel() {

    val authState = authManager.state

    private val _signInInFlight = MutableStateFlow(false)
    val signInInFlight = _signInInFlight.asStateFlow()

    private val _signInError = MutableStateFlow<String?>(null)
    val signInError = _signInError.asStateFlow()

    fun dismissError() { _signInError.value = null }

    /**
     * Starts a Google sign-in unless one is already running. A failed
     * result is published through [signInError].
     */
    fun signInWithGoogle(activity: Activity? = null) {
        if (_signInInFlight.value) return
        // Drops the previous attempt's message so it is not shown while the new one runs.
        _signInError.value = null
        // Set before launching, so a repeat call arriving before the coroutine starts already sees
        // it and returns.
        _signInInFlight.value = true
        viewModelScope.launch {
            authRepo.signInWithGoogle(activity)
                .onFailure { t ->
                    _signInError.value = t.message ?: "Sign-in failed"
                }
            // Cleared after either outcome, so the next sign-in can start.
            _signInInFlight.value = false
        }
    }

    fun signOut() {
        viewModelScope.launch { authRepo.signOut() }
    }
}
