/*
 * Offers a single 90 dp spacer for a lazy list item slot on the live screen, built once in this
 * object and reused.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object LiveScreenLambdas {

    val lambda1: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(
            Modifier.height(90.dp)
        )
    }
}
