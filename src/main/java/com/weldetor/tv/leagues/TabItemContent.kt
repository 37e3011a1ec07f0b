package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Content of one tab chip in the detail screen's lazy tab row. */
class TabItemContent(
    private val items: List<Any?>,
    private val tab: MutableState<DetailTab>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry in items must be a DetailTab, or this cast throws.
        val t = items[index] as DetailTab
        // A chip shows as selected when it matches the shared tab state, and a click writes its
        // tab into that state.
        TabChip(t.label, selected = tab.value == t) { tab.value = t }
    }
}
