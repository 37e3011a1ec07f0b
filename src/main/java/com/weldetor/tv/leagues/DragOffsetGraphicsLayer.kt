/*
 * Draws the held row shifted vertically by dragOffset, and every other row at rest. Because
 * dragOffset is read inside the layer block, offset changes update the drawing without rebuilding
 * this object.
 */
package com.weldetor.tv.leagues

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class DragOffsetGraphicsLayer(
    private val isDragging: Boolean,
    private val dragOffset: MutableState<Float>,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationY = if (isDragging) dragOffset.value else 0f
    }
}
