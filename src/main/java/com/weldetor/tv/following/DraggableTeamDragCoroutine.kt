/*
 * Builds the suspend handler that a draggable team row runs with its drag scope. It bundles the
 * start, end, cancel and move actions into one C_2. All four share the same draggingIndex and
 * dragOffset holders. End and move also share the same mutable list, so the reordering done by
 * moves is what end later reports.
 */
package com.weldetor.tv.following

import E0.A
import Z.b0_2
import com.weldetor.tv.auth.data.FollowedTeam
import e.F_2
import z.C_2

internal class DraggableTeamDragCoroutine(
    private val index: Int,
    private val draggingIndex: b0_2,
    private val dragOffset: b0_2,
    private val onReorder: (List<FollowedTeam>) -> Unit,
    private val list: j0.p_2<FollowedTeam>,
    private val slotPx: Float,
) : suspend (A) -> Unit {
    override suspend fun invoke(dragScope: A) {
        // Arguments are positional: start, end, cancel, move, then null, so swapping two of them
        // changes which action fills which slot of C_2.
        F_2.g(
            dragScope,
            C_2(
                DraggableTeamDragStartAction(index, draggingIndex, dragOffset),
                DraggableTeamDragEndAction(onReorder, list, draggingIndex, dragOffset),
                DraggableTeamDragCancelAction(draggingIndex, dragOffset),
                DraggableTeamDragMoveAction(slotPx, list, dragOffset, draggingIndex),
                null,
            ),
        )
    }
}
