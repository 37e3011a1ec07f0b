package com.weldetor.tv.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Holds three close icons, each drawn at 15 dp in white at 28% alpha with the same "Close" content
 * description.
 */
object `ComposableSingletons$PromoDialogsKt` {

    /**
     * Because each field is a var, a caller can replace one lambda without changing the other two.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier.size(15.dp),
            tint = Color.White.copy(alpha = 0.28f)
        )
    }

    /**
     * Same as lambda_1, kept as its own field.
     */
    internal var lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier.size(15.dp),
            tint = Color.White.copy(alpha = 0.28f)
        )
    }

    /**
     * Same as lambda_1, kept as its own field.
     */
    internal var lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier.size(15.dp),
            tint = Color.White.copy(alpha = 0.28f)
        )
    }
}
