/*
 * Suspends while the lazy list jumps, without animation, to the item at the given index.
 */
package com.weldetor.tv.tvmode

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToIndex(listState: LazyListState, index: Int) {
    listState.scrollToItem(index)
}
