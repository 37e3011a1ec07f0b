/*
 * Gathers the playlist detail screen's fixed composable pieces: back, sort, history and refresh
 * icons, a retry label, a search hint, clear and info icons, and 16 dp spacers. Each is a value in
 * this object, so it is built once and the same instance goes to every composition. None reads
 * state, so each draws the same output on every call.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.weldetor.tv.ui.theme.primaryColor

internal object PlaylistDetailScreenLambdas {

    /**
     * Uses the non-mirrored ArrowBack, so it keeps one direction in right-to-left layouts, unlike
     * the AutoMirrored Sort icon below.
     */
    val lambda1: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }

    val lambda2: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.AutoMirrored.Filled.Sort,
            "Sort"
        )
    }

    /**
     * Only this icon takes the theme's primaryColor as its tint. It has no description, so
     * accessibility services skip it.
     */
    val lambda3: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Default.History,
            contentDescription = null,
            tint = com.weldetor.tv.ui.theme.primaryColor
        )
    }

    val lambda4: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Default.Refresh,
            "Refresh"
        )
    }

    /**
     * The RowScope receiver lets this label fill a slot whose content is laid out in a row.
     */
    val lambda5: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Text("Retry")
    }

    val lambda6: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            "Search channels…",
            color = Color.White.copy(alpha = 0.35f)
        )
    }

    val lambda7: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Default.Clear,
            contentDescription = null,
            tint = Color.White.copy(alpha = 0.45f)
        )
    }

    val lambda8: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Outlined.Info,
            contentDescription = null,
            tint = Color.White.copy(alpha = 0.45f)
        )
    }

    /**
     * Both spacers are 16 dp. This one fits a lazy grid item slot and lambda10 fits a lazy list
     * item slot, because the two receiver scopes are different types.
     */
    val lambda9: @Composable LazyGridItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(
            Modifier.height(16.dp)
        )
    }

    val lambda10: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(
            Modifier.height(16.dp)
        )
    }
}
