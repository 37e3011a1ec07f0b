/*
 * Renders one row of the editable followed-teams list for a lazy list index. It picks the team by
 * index, checks whether that index is the one being dragged, and builds three stored objects: a
 * remove action, a layer block that shifts the dragged row, and a drag handler tied to the shared
 * list, dragging index and offset. Each object is rebuilt only when its own inputs change. All are
 * then passed to EditTeamRow, together with an H_2.a modifier built from the team id and the drag
 * handler.
 */
package com.weldetor.tv.following

import E0.A
import E0.H_2
import Z.b0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.graphics.graphicsLayer
import com.weldetor.tv.auth.data.FollowedTeam
import s0.G_2

class DraggableTeamItemContent(
    private val items: List<FollowedTeam>,
    private val rowHeight: Float,
    private val onRemove: (teamId: Int?, sport: String) -> Unit,
    private val onReorder: (List<FollowedTeam>) -> Unit,
    private val list: j0.p_2<FollowedTeam>,
    private val slotPx: Float,
    private val draggingIndex: b0_2,
    private val dragOffset: b0_2,
) : (LazyItemScope, Int, Z.m_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Z.m_2, intStateParam: Int) {
        val composerImpl = composer as Z.q
        // Change flags for the item scope and the index.
        var state = intStateParam
        if ((state and 0x6) == 0) state = state or if (composerImpl.f(lazyItem)) 0x4 else 0x2
        if ((state and 0x30) == 0) state = state or if (composerImpl.d(index)) 0x20 else 0x10
        // The 0x92 pattern needs the 0x2 and 0x10 bits set by the false branches above, so when
        // either check above ran and returned true, the row body always runs.
        if ((state and 0x93) == 0x92 && composerImpl.D()) {
            composerImpl.Q()
            return
        }
        // items[index] throws when index is outside items, so the lazy list count must match
        // items.size.
        val team = items[index]
        composerImpl.W(2004537870)
        // A null dragging index means no drag is active, so every row reads false here.
        val isDragged = draggingIndexOf(draggingIndex)?.let { it == index } ?: false
        val rowHeightDp = rowHeight
        val empty = Z.l.a

        composerImpl.W(1311591912)
        val removeChanged = composerImpl.f(onRemove) or composerImpl.h(team)
        var rememberedRemove = composerImpl.M()
        // The remove action is recreated when onRemove or team changes, or when the stored value
        // is identical to Z.l.a; otherwise the stored instance is reused.
        if (removeChanged || rememberedRemove === empty) {
            rememberedRemove = DraggableTeamRemoveAction(onRemove, team)
            composerImpl.g0(rememberedRemove)
        }
        val rowRemoveAction = rememberedRemove as () -> Unit
        composerImpl.q(false)

        // The dragged row gets z-index 1, so it draws above the neighbours it is shifted over.
        val zIndexModifier = ZIndexElement(if (isDragged) 1f else 0f)
        composerImpl.W(1311597116)
        val draggedChanged = composerImpl.g(isDragged)
        var rememberedLayerBlock = composerImpl.M()
        // Only isDragged is checked, because dragOffset is the same holder on every rebuild and is
        // read inside the block.
        if (draggedChanged || rememberedLayerBlock === empty) {
            rememberedLayerBlock = DraggableTeamGraphicsLayerBlock(isDragged, dragOffset)
            composerImpl.g0(rememberedLayerBlock)
        }
        val layerBlock = rememberedLayerBlock as (G_2) -> Unit
        composerImpl.q(false)
        val rowModifier = zIndexModifier.graphicsLayer(layerBlock)

        val rowDragKey = team.id
        composerImpl.W(1311602188)
        // This reuses the 0x20 bit from the index check above, and calls composerImpl.d(index)
        // again only when the masked bits xored with 0x30 exceed 32.
        val indexChanged = (((state and 0x70) xor 0x30) > 32 && composerImpl.d(index)) || (state and 0x30) == 32
        val handlerChanged = composerImpl.f(onReorder) or indexChanged or composerImpl.f(list) or composerImpl.c(slotPx)
        var rememberedHandler = composerImpl.M()
        // Rebuilding whenever onReorder, index, list or slotPx changes keeps the handler's
        // captured values current; a stale index would make the start action mark the wrong row.
        if (handlerChanged || rememberedHandler === empty) {
            rememberedHandler = DraggableTeamDragCoroutine(
                index,
                draggingIndex,
                dragOffset,
                onReorder,
                list,
                slotPx
            )
            composerImpl.g0(rememberedHandler)
        }
        val rowDragHandler = rememberedHandler as suspend (A) -> Unit
        composerImpl.q(false)
        EditTeamRow(
            team,
            rowHeightDp,
            rowRemoveAction,
            rowModifier,
            H_2.a(l0.n_2.a, rowDragKey, rowDragHandler),
            composerImpl,
            48,
            0,
        )
        composerImpl.q(false)
    }
}
