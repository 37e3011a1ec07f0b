/*
 * Starts a drag by storing this row's index as the dragging index and zeroing the offset; the
 * start position argument is ignored.
 */
package com.weldetor.tv.following

import Z.b0_2

internal class DraggableTeamDragStartAction(
    private val index: Int,
    private val draggingIndex: b0_2,
    private val dragOffset: b0_2,
) : (r0.c_2) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") offset: r0.c_2) {
        setDraggingIndex(draggingIndex, index)
        setDragOffset(dragOffset, 0f)
    }
}
