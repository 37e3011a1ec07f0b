/*
 * Holds the category screen's fixed composable pieces as values in one object, so each lambda is
 * built once and the same instance goes to every composition. The spacers fill lazy grid item
 * slots. The plain slots draw a back icon, a search hint, and clear and info icons. None of them
 * reads state, so their output stays the same across recompositions.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object CategroyScreenLambdas {

    /**
     * Grid item spacer of 12 dp. lambda2 draws the same spacer but is a separate instance, so a
     * caller can place both.
     */
    val lambda1: @Composable LazyGridItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
    }

    val lambda2: @Composable LazyGridItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
    }

    val lambda3: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }

    val lambda4: @Composable LazyGridItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
    }

    /**
     * Hint text in white at 35% opacity, dimmer than the 45% used by the icons below.
     */
    val lambda5: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            "Search channels…",
            color = Color.White.copy(alpha = 0.35f)
        )
    }

    val lambda6: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Default.Clear,
            contentDescription = null,
            tint = Color.White.copy(alpha = 0.45f)
        )
    }

    val lambda7: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Outlined.Info,
            contentDescription = null,
            tint = Color.White.copy(alpha = 0.45f)
        )
    }
}
