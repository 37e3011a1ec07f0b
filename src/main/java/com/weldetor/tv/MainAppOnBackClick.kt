package com.weldetor.tv

import com.weldetor.tv.ui.navigation.AppState

/**
 * The onBackClick lambda for the main app.
 */
internal class MainAppOnBackClick(
    private val state: AppState
) {
    operator fun invoke() {
        // All back handling is delegated to AppState.
        state.onBackClick()
    }
}
