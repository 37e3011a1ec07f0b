/*
 * Click handler for a category chip. It stores the chip's title as the selected category, then
 * launches a coroutine that scrolls the list to the index stored with that category.
 */
package com.weldetor.tv.tvmode

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TvModeScreenCategoryClick(
    private val title: String,
    private val scope: CoroutineScope,
    private val selectedCategory: androidx.compose.runtime.MutableState<String?>,
    private val listState: LazyListState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        selectedCategory.value = title
        scope.launch { scrollToIndex(listState, index) }
    }
}
