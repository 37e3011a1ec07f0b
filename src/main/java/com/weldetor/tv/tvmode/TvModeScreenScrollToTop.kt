/*
 * Suspends while the lazy list jumps, without animation, to its first item.
 */
package com.weldetor.tv.tvmode

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToTop(listState: LazyListState) {
    listState.scrollToItem(0)
}
