/*
 * Ends a drag by clearing the held index and offset, then reporting the current order.
 */
package com.weldetor.tv.leagues

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ReorderOnDragEnd(
    private val onReorder: (List<LeagueItem>) -> Unit,
    private val list: SnapshotStateList<LeagueItem>,
    private val draggingIndex: MutableState<Int?>,
    private val dragOffset: MutableState<Float>,
) : Function0<Unit> {
    override fun invoke() {
        draggingIndex.value = null
        dragOffset.value = 0f
        // toList copies the list, so onReorder gets a fixed order that later drags cannot change.
        onReorder(list.toList())
    }
}
