/*
 * Holds the search screen's fixed slots: a white back icon, a hint, a clear icon tinted with
 * DimText, and an 80 dp list spacer. Each is created once in this object and reused across
 * compositions.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object SearchScreenLambdas {

    /**
     * It has no contentDescription, so accessibility services do not announce this back icon.
     */
    val lambda1: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = Color.White
        )
    }

    val lambda2: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            "Search matches, channels, playlists…",
            color = DimText
        )
    }

    val lambda3: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Default.Clear,
            contentDescription = null,
            tint = DimText
        )
    }

    /**
     * An 80 dp spacer for a lazy list item slot.
     */
    val lambda4: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(
            Modifier.height(80.dp)
        )
    }
}
