/*
 * Installs drag-to-reorder handling on one league row by passing this pointer scope to z.E_2.c
 * along with four callbacks. The callbacks share the draggingIndex and dragOffset state: one
 * records which row is held, one shifts it as the pointer moves, one hands the final order to
 * onReorder, and one clears state without reporting.
 */
package com.weldetor.tv.leagues

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.dragLeagueGesture(
    list: SnapshotStateList<LeagueItem>,
    league: LeagueItem,
    draggingIndex: MutableState<Int?>,
    dragOffset: MutableState<Float>,
    onReorder: (List<LeagueItem>) -> Unit,
    slotPx: Float,
) {
    z.E_2.c(
        this,
        DragStartAction(list, league, draggingIndex, dragOffset),
        ReorderOnDragEnd(
            onReorder = onReorder,
            list,
            draggingIndex,
            dragOffset
        ),
        ResetDrag(
            draggingIndex,
            dragOffset
        ),
        DragMoveAction(
            slotPx = slotPx,
            list = list,
            dragOffset =
                dragOffset,
            draggingIndex = draggingIndex
        )
    )
}
