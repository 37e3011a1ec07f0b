/*
 * Shows a sign-in bottom sheet to anonymous users when remote config enables it and
 * SignInNudgeManager's interval and backoff rules allow it. One effect checks these gates whenever
 * the trigger or auth state changes, waits briefly, then marks the nudge shown. A second effect
 * resets the manager and hides the sheet on sign-in. The sheet's callbacks share the
 * nudgeSignInTapped flag, so closing the sheet after a sign-in tap isn't recorded as a dismissal.
 */
package com.weldetor.tv.auth

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.util.GateSession
import com.weldetor.tv.util.SignInNudgeManager
import kotlinx.coroutines.delay

@Composable
fun SignInNudgeHost(trigger: Any? = null, authViewModel: AuthViewModel = viewModel()) {
    val context = LocalContext.current
    val authState by authViewModel.authState.collectAsState()

    // Gate evaluation: re-runs each time the trigger or the auth state changes.
    val showNudge = remember { mutableStateOf(false) }

    // The cheap local checks run before shouldShow, so the manager is consulted only for an
    // anonymous user with no nudge or full-screen gate showing.
    LaunchedEffect(trigger, authState) {
        if (showNudge.value) return@LaunchedEffect                 // nudge already visible
        if (authState !is AuthState.Anonymous) return@LaunchedEffect
        if (GateSession.INSTANCE.fullScreenGateShown) return@LaunchedEffect // gate still active
        val cfg = ConfigRepository.config
        if (!cfg.signin_nudge_enabled) return@LaunchedEffect
        if (!SignInNudgeManager.shouldShow(
                context,
                cfg.signin_nudge_interval_hours,
                cfg.signin_nudge_backoff_after,
                cfg.signin_nudge_backoff_hours,
            )
        ) return@LaunchedEffect

        // Brief settling pause before the nudge is shown.
        delay(600)
        // The auth state is checked again after the pause, so a sign-in during the wait neither
        // shows the sheet nor counts as a showing.
        if (authState is AuthState.Anonymous) {
            SignInNudgeManager.markShown(context)
            showNudge.value = true
        }
    }

    // Reset the nudge counter and hide the nudge when the user signs in.
    val nudgeSignInTapped = remember { mutableStateOf(false) }
    LaunchedEffect(authState) {
        if (authState is AuthState.SignedIn) {
            SignInNudgeManager.resetOnSignIn(context)
            showNudge.value = false
        }
    }

    if (showNudge.value) {
        // onDismiss records a dismissal only when no sign-in tap came first, then clears the flag
        // for the next showing.
        SignInBottomSheet(
            message = ConfigRepository.config.signin_nudge_message.ifBlank {
                "Sign in to follow your favourite teams and players."
            },
            onDismiss = {
                if (!nudgeSignInTapped.value) SignInNudgeManager.markDismissed(context)
                nudgeSignInTapped.value = false
                showNudge.value = false
            },
            onSignIn = {
                nudgeSignInTapped.value = true
                SignInNudgeManager.resetOnSignIn(context)
            },
        )
    }
}
