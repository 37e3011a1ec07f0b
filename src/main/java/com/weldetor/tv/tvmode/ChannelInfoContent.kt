/*
 * Shows the info card for the channel row at the current index, and draws nothing while that index
 * falls outside the row list.
 */
package com.weldetor.tv.tvmode

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun AnimatedVisibilityScope.ChannelInfoContent(
    rowsDelegate: State<List<TvChannelRow>>,
    currentIndexDelegate: State<Int>
) {
    val row = rowsDelegate.value.getOrNull(currentIndexDelegate.value)
    if (row != null) {
        ChannelInfoCard(row = row)
    }
}
