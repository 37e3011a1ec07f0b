/*
 * Composable list item that draws the "Channels" section header. It reads the channel count from
 * the search state on each composition, so the number follows state changes.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

private class ChannelsSectionHeaderItem(
    private val stateDelegate: State<SearchScreenState>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) = SectionHeader(
        "Channels",
        stateDelegate.value.channels.size,
    )
}
