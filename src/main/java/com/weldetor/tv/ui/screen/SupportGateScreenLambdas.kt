/*
 * Provides the support gate screen's title and message text, each built once and reused: an 18 sp
 * bold white title and a 14 sp message in SgDimText.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object SupportGateScreenLambdas {

    val lambda1: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            "Ad Required",
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }

    val lambda2: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            "Please complete the ad to continue using the app.",
            color = SgDimText,
            fontSize = 14.sp
        )
    }
}
