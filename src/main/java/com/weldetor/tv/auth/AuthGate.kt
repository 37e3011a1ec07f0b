package com.weldetor.tv.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Builds an [AuthGate] bound to the current auth state, together with the
 * sheet state that [AuthGateHolder.RenderSheet] shows.
 */
@Composable
fun rememberAuthGate(
    reason: String = "Sign in to continue",
    viewModel: AuthViewModel = hiltViewModel(),
): AuthGateHolder {
    val authState by viewModel.authState.collectAsState()
    var sheetVisible by remember { mutableStateOf(false) }
    // Action queued by the gate, run once the user has signed in through the sheet.
    var pendingAction by remember { mutableStateOf<(() -> Unit)?>(null) }

    // Keyed on authState, so each sign-in or sign-out builds a new gate.
    val gate = remember(authState) {
        AuthGate(
            { authState is AuthState.SignedIn },
            { sheetVisible = true },
            { pendingAction },
            { pendingAction = it },
        )
    }

    // Copies the value as of this composition; reading it here also recomposes the caller whenever
    // the sheet opens or closes.
    val visible = sheetVisible
    // Clears the queued action, so a dismissed sheet never runs it later.
    val onDismiss: () -> Unit = remember {
        {
            sheetVisible = false
            pendingAction = null
        }
    }
    // Runs the queued action at most once; a repeat callback finds null and does nothing.
    val onSignedIn: () -> Unit = remember {
        {
            pendingAction?.invoke()
            pendingAction = null
        }
    }
    return AuthGateHolder(gate, visible, reason, onDismiss, onSignedIn)
}

/**
 * Runs an action at once when the user is signed in; otherwise keeps it as the pending action and shows
 * the sign-in sheet, whose sign-in runs it later.
 */
class AuthGate(
    private val isSignedIn: () -> Boolean,
    private val showSheet: () -> Unit,
    private val getPending: () -> (() -> Unit)?,
    private val setPending: ((() -> Unit)?) -> Unit,
) {
    val pendingAction: (() -> Unit)? get() = getPending()

    fun runIfSignedIn(action: () -> Unit) {
        if (isSignedIn()) {
            action()
        } else {
            setPending(action)
            showSheet()
        }
    }
}
