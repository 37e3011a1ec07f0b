/*
 * Draws an icon button with a back arrow that calls onBack when pressed. The auto-mirrored icon
 * flips in right-to-left layouts, and it has no content description.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun ChannelTabBackButtonContent(
    onBack: () -> Unit
) {
    IconButton(
        onClick = onBack
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
    }
}
