/*
 * Renders one category chip from an untyped item list, where each item is a Pair of a category
 * title and the list index to scroll to.
 */
package com.weldetor.tv.tvmode

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

private class TvModeScreenItemContent(
    private val items: List<Any?>,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val selectedCategory: androidx.compose.runtime.MutableState<String?>,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val cat = items[index] as Pair<String, Int>
        CategoryChip(
            title = cat.first,
            selected = cat.first == selectedCategory.value,
            onClick = TvModeScreenCategoryClick(cat.first, scope, selectedCategory, listState, cat.second),
        )
    }
}
