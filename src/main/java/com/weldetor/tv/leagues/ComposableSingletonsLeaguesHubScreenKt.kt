/*
 * Supplies fixed pieces of the leagues hub: 8dp and 24dp spacer items for a lazy list, plus the
 * search field's placeholder text and leading icon. The two field slots take no LazyItemScope
 * receiver, so they fit plain composable slot parameters rather than list items. The icon passes a
 * null content description, so accessibility services skip it and only the placeholder describes
 * the field.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsLeaguesHubScreenKt {
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    // Search field placeholder.
    internal val lambda4: @Composable () -> Unit = {
        Text(
            text = "Find leagues",
            color = Color.White.copy(alpha = 0.4f),
            fontSize = 14.sp,
        )
    }

    // Search field leading icon.
    internal val lambda5: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            tint = Color.White.copy(alpha = 0.5f),
        )
    }

    /**
     * Draws the same 24dp gap as lambda3, but as a separate value, so editing one leaves the other
     * unchanged.
     */
    internal val lambda6: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }
}
