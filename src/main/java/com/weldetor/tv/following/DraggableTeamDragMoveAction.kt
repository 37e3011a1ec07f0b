/*
 * Handles each drag movement. It adds the delta to dragOffset. When the row has travelled past
 * half a slot, it moves the dragged item one position in the shared list, points draggingIndex at
 * the new position and takes one slot off the offset so the row stays under the pointer.
 */
package com.weldetor.tv.following

import Z.b0_2
import com.weldetor.tv.auth.data.FollowedTeam

internal class DraggableTeamDragMoveAction(
    private val slotPx: Float,
    private val list: j0.p_2<FollowedTeam>,
    private val dragOffset: b0_2,
    private val draggingIndex: b0_2,
) : (E0.v_2, r0.c_2) -> Unit {
    override fun invoke(change: E0.v_2, offset: r0.c_2) {
        change.a()
        setDragOffset(dragOffset, draggableDragOffset(dragOffset) + offset.f())
        // With no active dragging index the offset still grows, but no swap happens.
        val currentDragIndex = draggingIndexOf(draggingIndex) ?: return
        // Swap with the neighbouring row once dragged past half a slot.
        if (draggableDragOffset(dragOffset) > slotPx / 2f && currentDragIndex < list.lastIndex) {
            list.add(currentDragIndex + 1, list.removeAt(currentDragIndex))
            setDraggingIndex(draggingIndex, currentDragIndex + 1)
            setDragOffset(dragOffset, draggableDragOffset(dragOffset) - slotPx)
        } else if (draggableDragOffset(dragOffset) < -slotPx / 2f && currentDragIndex > 0) {
            list.add(currentDragIndex - 1, list.removeAt(currentDragIndex))
            setDraggingIndex(draggingIndex, currentDragIndex - 1)
            setDragOffset(dragOffset, draggableDragOffset(dragOffset) + slotPx)
        }
    }
}
