/*
 * Holds a particle's position and velocity, and each move() call advances position by one velocity
 * step.
 */
package com.weldetor.tv.expremental

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

class DotParticle(
    var position: Offset,
    var velocity: Offset,
    val color: Color,
    var radius: Float = 5f
) {
    fun move() {
        position += velocity
    }
}
