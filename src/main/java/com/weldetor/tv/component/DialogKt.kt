/*
 * Holds the composable label slots for dialog buttons laid out in a row: two semibold action
 * labels and a dimmed exit label.
 */
package com.weldetor.tv.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object `ComposableSingletons$DialogKt` {
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = "Install", fontWeight = FontWeight.SemiBold)
    }

    /**
     * The white at 45% alpha sets Exit apart from the semibold labels.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = "Exit", color = Color.White.copy(alpha = 0.45f))
    }

    internal var lambda_3: @Composable RowScope.() -> Unit = {
        Text(text = "Update Now", fontWeight = FontWeight.SemiBold)
    }
}
