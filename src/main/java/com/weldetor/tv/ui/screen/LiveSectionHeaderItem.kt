/*
 * Composable list item that draws the "Live & Upcoming" header. It shows how many matches the
 * current search state holds, read again on each composition.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

private class LiveSectionHeaderItem(
    private val stateDelegate: State<SearchScreenState>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) = SectionHeader(
        "Live & Upcoming",
        stateDelegate.value.matches.size,
    )
}
