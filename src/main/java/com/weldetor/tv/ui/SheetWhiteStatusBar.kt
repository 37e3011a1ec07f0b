package com.weldetor.tv.ui

import android.app.Activity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat

/**
 * Keeps white status bar icons while a bottom sheet is shown; the sheet has its own window, whose
 * icons would otherwise follow the light sheet. The previous setting comes back on dispose.
 */
@Composable
fun SheetWhiteStatusBar() {
    val view = LocalView.current
    DisposableEffect(view) { sheetWhiteStatusBarEffect(view, this) }
}

internal fun sheetWhiteStatusBarEffect(view: View, scope: DisposableEffectScope): DisposableEffectResult {
    val window = (view.parent as? DialogWindowProvider)?.window ?: (view.context as? Activity)?.window
    val controller = window?.let { WindowCompat.getInsetsController(it, view) }
    val wasLight = controller?.isAppearanceLightStatusBars ?: false
    controller?.isAppearanceLightStatusBars = false
    return scope.onDispose { controller?.isAppearanceLightStatusBars = wasLight }
}
