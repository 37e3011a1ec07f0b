/*
 * Provides a "Try Again" label for a slot whose content runs in a RowScope, built once so
 * recompositions reuse it.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object NoInternetScreenLambdas {

    /**
     * The 16 by 4 dp padding widens the label inside its row. The text is 14 sp semibold in a
     * fixed color.
     */
    val lambda1: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            "Try Again",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = Color(0xFF001A09),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
