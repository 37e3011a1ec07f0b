/*
 * Renders the Auto chip in a lazy list. Pressing it clears the selected category, tunes to the
 * first row whose hasStream is true, and scrolls the list back to its first item.
 */
package com.weldetor.tv.tvmode

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class TvModeScreenAutoItem(
    private val rows: State<List<TvChannelRow>>,
    private val playerViewModel: PlayerViewModel,
    private val tvViewModel: TvModeViewModel,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val selectedCategory: androidx.compose.runtime.MutableState<String?>,
) {
    @Composable
    fun LazyItemScope.Content() {
        CategoryChip(
            title = "▶ Auto",
            isAuto = true,
            selected = selectedCategory.value == null,
            onClick = {
                selectedCategory.value = null
                val target = rows.value.indexOfFirst { it.hasStream }
                if (target >= 0) tune(playerViewModel, tvViewModel, rows, target)
                scope.launch { scrollToTop(listState) }
            },
        )
    }
}
