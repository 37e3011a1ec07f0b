/*
 * Composable list item that draws the "Highlights" section header. It reads the highlight count
 * from the search state on each composition, so the number follows state changes.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

private class HighlightsSectionHeaderItem(
    private val stateDelegate: State<SearchScreenState>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) = SectionHeader(
        "Highlights",
        stateDelegate.value.highlights.size,
    )
}
