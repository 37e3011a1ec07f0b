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
    /** Shows the sign-in bottom sheet while [sheetVisible] is true. */
    @Composable
    fun RenderSheet() {
        // Composes the sheet only while visible, so hiding it drops the sheet's remembered state
        // and the next show starts fresh.
        if (sheetVisible) {
            SignInBottomSheet(
                reason = reason,
                onDismiss = onDismiss,
                onSignedIn = onSignedIn,
            )
        }
    }
}
