// Stand-in for the blur library dev.chrisbanes.haze (its 0.x calls: HazeState, Modifier.haze,
// Modifier.hazeChild). No served version fits this build's Kotlin and Compose. It draws no blur:
// the haze area gets its background and tint as plain colours, a child is clipped to its shape.
package dev.chrisbanes.haze

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class HazeState

fun Modifier.haze(state: HazeState, backgroundColor: Color, tint: Color, blurRadius: Dp): Modifier =
    background(backgroundColor).background(tint)

fun Modifier.hazeChild(state: HazeState, shape: Shape): Modifier = clip(shape)
