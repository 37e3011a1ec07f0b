/*
 * Clears the held index and offset. Unlike ReorderOnDragEnd, it never calls onReorder, and any
 * swaps already made stay in the list.
 */
package com.weldetor.tv.leagues

import androidx.compose.runtime.MutableState

internal class ResetDrag(
    private val draggingIndex: MutableState<Int?>,
    private val dragOffset: MutableState<Float>,
) : Function0<Unit> {
    override fun invoke() {
        draggingIndex.value = null
        dragOffset.value = 0f
    }
}
