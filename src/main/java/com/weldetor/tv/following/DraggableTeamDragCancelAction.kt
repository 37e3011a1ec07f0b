/*
 * Cancels a drag by clearing the dragging index to null and putting the offset back to zero.
 */
package com.weldetor.tv.following

import Z.b0_2

internal class DraggableTeamDragCancelAction(
    private val draggingIndex: b0_2,
    private val dragOffset: b0_2,
) : () -> Unit {
    override fun invoke() {
        setDraggingIndex(draggingIndex, null)
        setDragOffset(dragOffset, 0f)
    }
}
