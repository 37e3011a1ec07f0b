package com.weldetor.tv.auth

import androidx.compose.runtime.Composable

/** Returned by [rememberAuthGate] — drives the gate + the sheet. */
data class AuthGateHolder(
    val gate: AuthGate,
    val sheetVisible: Boolean,
    val reason: String,
    val onDismiss: () -> Unit,
    val onSignedIn: () -> Unit,
) {
    /** Runs [action] now when signed in, else after a sign-in through the sheet. */
    fun runIfSignedIn(action: () -> Unit) = gate.runIfSignedIn(action)

    /** Shows the sign-in bottom sheet while [sheetVisible] is true. */
    @Composable
    fun RenderSheet() {
        // Composes the sheet only while visible, so hiding it drops the sheet's remembered state
        // and the next show starts fresh.
        if (sheetVisible) {
            SignInBottomSheet(
                message = reason,
                onDismiss = onDismiss,
                onSignedIn = onSignedIn,
            )
        }
    }
}
