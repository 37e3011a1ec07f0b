/*
 * Supplies a white "Retry" label as a RowScope slot, created once and reused on each composition.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object MaintenanceScreenLambdas {

    val lambda1: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Text("Retry", color = Color.White)
    }
}
