/*
 * Renders one league row in a lazy list and wires it for dragging. Each row compares its index
 * with the shared draggingIndex to decide whether it is the held one. The held row is raised and
 * offset, and its pointer handler runs dragLeagueGesture against the shared state list.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex

internal class DraggableLeagueRow(
    private val items: List<LeagueItem>,
    private val rowHeight: Dp,
    private val onRemove: (String) -> Unit,
    private val list: SnapshotStateList<LeagueItem>,
    private val onReorder: (List<LeagueItem>) -> Unit,
    private val slotPx: Float,
    private val draggingIndex: MutableState<Int?>,
    private val dragOffset: MutableState<Float>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // items is indexed by lazy-list position, so it must match the list being shown.
        val item = items[index]
        // The comparison uses the index, so after each swap the held look follows the item to its
        // new position.
        val isDragging = draggingIndex.value == index
        val currentRowHeight = rowHeight
        val removeAction = remember(onRemove, item) { RemoveLeagueAction(onRemove, item) }
        // Raises the held row so it draws over the rows it passes.
        val zIndex = if (isDragging) 1f else 0f
        // Keyed only on isDragging; the layer object changes when a row becomes or stops being the
        // held one.
        val offsetLayer = remember(isDragging) {
            DragOffsetGraphicsLayer(
                isDragging = isDragging,
                dragOffset = dragOffset
            )
        }
        val dragMod = Modifier
            .zIndex(zIndex)
            .graphicsLayer(offsetLayer)
        EditLeagueRow(
            league = item,
            rowHeight = currentRowHeight,
            onRemove = removeAction,
            modifier = dragMod,
            rowModifier = Modifier.pointerInput(
                key1 = item.key,
                block = remember<suspend PointerInputScope.() -> Unit>(list, item, onReorder, slotPx) {
                    { dragLeagueGesture(list, item, draggingIndex, dragOffset, onReorder, slotPx) }
                },
            )
        )
    }
}
