package com.weldetor.tv.ui.screen

import androidx.compose.runtime.Composable

internal object UpdateScreenLambdas {

    /**
     * Button row label that uses the default text colour and size.
     */
    val lambda1: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Text("Download From web")
    }

    // Update screen with all parameters left at their defaults.
    val lambda2: @Composable () -> Unit = {
        UpdateScreen()
    }
}
