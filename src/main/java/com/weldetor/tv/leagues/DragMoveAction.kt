/*
 * Moves the held row through the list while it is dragged, one slot at a time. It adds each
 * vertical pointer delta to dragOffset and swaps the item with its neighbour once the offset
 * crosses half a slot.
 */
package com.weldetor.tv.leagues

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class DragMoveAction(
    private val slotPx: Float,
    private val list: SnapshotStateList<LeagueItem>,
    private val dragOffset: MutableState<Float>,
    private val draggingIndex: MutableState<Int?>,
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Marks the event consumed so other pointer handlers on the row see it as already used.
        change.consume()
        dragOffset.value = dragOffset.value + dragAmount.y
        // With no held index, the offset still grows but no swap happens.
        val current = draggingIndex.value ?: return
        val dragging = current
        val offset = dragOffset.value
        val lastIndex = list.size - 1
        // Once dragged past half a slot, swap with the neighbour and keep the remainder of the offset
        if (offset > slotPx / 2f && dragging < lastIndex) {
            // Example: slotPx 100, at index 2 of 5, offset 60 is over 50, so the item moves to
            // index 3 and the offset becomes -40. The row is still drawn 60px below its old slot,
            // so it stays under the pointer.
            val target = dragging + 1
            // At most one swap is made per event; any excess offset is left for later events.
            list.add(target, list.removeAt(dragging))
            draggingIndex.value = target
            dragOffset.value = dragOffset.value - slotPx
        } else if (dragOffset.value < -slotPx / 2f && dragging > 0) {
            val target = dragging - 1
            list.add(target, list.removeAt(dragging))
            draggingIndex.value = target
            dragOffset.value = dragOffset.value + slotPx
        }
    }
}
