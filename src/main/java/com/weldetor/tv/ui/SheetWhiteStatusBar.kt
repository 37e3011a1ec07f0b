package com.weldetor.tv.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat

/**
 * Called from a bottom sheet's content: the sheet has its own window, whose status-bar icons are
 * set light (white) so they stay readable over the dark scrim.
 */
@Composable
fun SheetWhiteStatusBar() {
    val view = LocalView.current
    SideEffect {
        val window = (view.parent as? DialogWindowProvider)?.window ?: return@SideEffect
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
    }
}
