/*
 * Shows the playlist name on a single line, ending with an ellipsis when it overflows.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun PlaylistTitleText(name: String) {
    Text(name, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
