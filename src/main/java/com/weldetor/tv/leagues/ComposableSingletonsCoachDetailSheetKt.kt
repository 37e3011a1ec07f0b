package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared composable list-item lambdas for the coach detail sheet.
 */
internal object ComposableSingletonsCoachDetailSheetKt {
    /** "MANAGERIAL CAREER" section header. */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "MANAGERIAL CAREER",
            modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
            color = Color(0xFF22C10C),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.5.sp,
        )
    }
}
