/*
 * Animates a randomly colored dot toward a target point while keeping its latest positions as a
 * trail. setRandomTarget picks the target first, then animateToTarget moves position there over
 * 3000 ms. animateToTarget suspends until the move is done, since coroutineScope waits for its
 * launched child.
 */
package com.weldetor.tv.expremental

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.random.Random

class Dot {
    var position = Animatable(Offset.Zero, Offset.VectorConverter)
    val color = Color(Random.nextFloat(), Random.nextFloat(), Random.nextFloat())
    var target = Offset.Zero
    val trail = mutableListOf<Offset>()

    suspend fun animateToTarget() {
        coroutineScope {
            launch {
                position.animateTo(target, animationSpec = tween(durationMillis = 3000),
                    block = {
                        trail.add(value)
                        if (trail.size > 20) { // Adjust trail length here
                            // Each animation frame appends its value and drops the oldest past 20,
                            // so trail holds at most the 20 latest positions.
                            trail.removeFirst()
                        }
                    }
                )
            }
        }
    }

    fun setRandomTarget(bounds: Offset) {
        target = Offset(
            Random.nextFloat() * bounds.x,
            Random.nextFloat() * bounds.y
        )
    }
}
