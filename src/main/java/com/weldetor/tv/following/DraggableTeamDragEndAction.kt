/*
 * Ends a drag by clearing the dragging index and offset, then passing the list, already reordered
 * by the move action, to onReorder.
 */
package com.weldetor.tv.following

import Z.b0_2
import com.weldetor.tv.auth.data.FollowedTeam

internal class DraggableTeamDragEndAction(
    private val onReorder: (List<FollowedTeam>) -> Unit,
    private val list: j0.p_2<FollowedTeam>,
    private val draggingIndex: b0_2,
    private val dragOffset: b0_2,
) : () -> Unit {
    override fun invoke() {
        // State is reset before onReorder runs, so anything the callback triggers already sees no
        // row as dragged.
        setDraggingIndex(draggingIndex, null)
        setDragOffset(dragOffset, 0f)
        // Hand over the list's current snapshot contents.
        onReorder(list.e().c)
    }
}
