/*
 * Keeps one reusable spacer, 90 dp tall, for a lazy list item slot on the highlight screen,
 * created once and shared across compositions.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object HighlightScreenLambdas {

    val lambda1: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(
            Modifier.height(90.dp)
        )
    }
}
