/*
 * Marks a row as held when the drag starts and resets the accumulated offset to zero.
 */
package com.weldetor.tv.leagues

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset

internal class DragStartAction(
    private val list: SnapshotStateList<LeagueItem>,
    private val league: LeagueItem,
    private val draggingIndex: MutableState<Int?>,
    private val dragOffset: MutableState<Float>,
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        // Finds the row by key, not index, so the position is correct after earlier reorders. A
        // missing key gives null, which makes DragMoveAction skip all swaps.
        val startIndex = list.indexOfFirst { it.key == league.key }.takeIf { it >= 0 }
        draggingIndex.value = startIndex
        dragOffset.value = 0f
    }
}
