/*
 * Graphics layer block that shifts only the dragged row by the current drag offset; every other
 * row gets zero.
 */
package com.weldetor.tv.following

import Z.b0_2
import s0.G_2
import s0.Y_2

internal class DraggableTeamGraphicsLayerBlock(
    private val isDragging: Boolean,
    private val dragOffset: b0_2,
) : (G_2) -> Unit {
    override fun invoke(layer: G_2) {
        // The offset is read each time the block runs rather than when it is built, so a reused
        // block follows later offset changes.
        val offsetY = if (isDragging) draggableDragOffset(dragOffset) else 0f
        (layer as Y_2).x(offsetY)
    }
}
