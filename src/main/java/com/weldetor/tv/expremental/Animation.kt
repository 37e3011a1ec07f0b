/*
 * Draws a grid of randomly colored hearts on a full-size canvas and pushes the hearts near a
 * dragged finger outward. InteractiveCanvas fills remembered position and color lists once and
 * stores the latest drag position in state. Its draw lambda then offsets each heart away from that
 * position, and drawHeart fills a translated copy of the createHeartPath shape.
 */
package com.weldetor.tv.expremental

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random

@Composable
fun InteractiveCanvas(width: Int, height: Int) {
    val touchPosition = remember { mutableStateOf(Offset.Unspecified) }

// the heart parameters; points and colors are remembered
    val heartSize = 75f
    val points = remember { mutableStateListOf<Offset>() }
    val colors = remember { mutableStateListOf<Color>() }

    val heartPath = createHeartPath(heartSize)

// Fill the points and colors list if it's empty
    if (points.isEmpty()) {
        // Hearts sit every 2 * heartSize = 150 px, each jittered by under 37.5 px either way, so
        // width 300 and height 300 give x and y in {0, 150}, four hearts in all. The grid is built
        // only while the remembered lists are empty, so later size changes don't rebuild it.
        for (x in 0 until width step (2 * heartSize).toInt()) {
            for (y in 0 until height step (2 * heartSize).toInt()) {
                points.add(
                    Offset(
                        x + Random.nextFloat() * heartSize - heartSize / 2f,
                        y + Random.nextFloat() * heartSize - heartSize / 2f
                    )
                )
                // colors[i] belongs to points[i], so both lists must grow together.
                colors.add(Color(Random.nextFloat(), Random.nextFloat(), Random.nextFloat()))
            }
        }
    }

    val modifier = Modifier
        .fillMaxSize()
        .pointerInput(Unit) {
            detectDragGestures { change, _ ->
                touchPosition.value = change.position
            }
        }

// Use remember to keep a single DrawScope block per heart path
    val drawFunction: DrawScope.() -> Unit = remember(heartPath) {
        {
            // touchPosition is read inside the draw lambda, so each drag update changes the drawn
            // offsets.
            points.forEachIndexed { i, point ->
                // Hearts near the touch point are pushed away from it
                val dist = if (touchPosition.value == Offset.Unspecified) {
                    0f
                } else {
                    sqrt((point.x - touchPosition.value.x).pow(2) + (point.y - touchPosition.value.y).pow(2))
                }
                val offset = if (touchPosition.value == Offset.Unspecified) {
                    Offset.Zero
                } else {
                    Offset((point.x - touchPosition.value.x) / dist, (point.y - touchPosition.value.y) / dist)
                }
                // A heart 100 px from the touch moves 0.5 * (300 - 100) = 100 px further along the
                // unit vector from the touch, and from 300 px on it stays put.
                val scale = if (dist < 300f) 0.5f * (300f - dist) else 0f
                drawHeart(heartPath, point + offset * scale, colors[i])
            }
        }
    }
    Canvas(
        modifier = modifier,
        onDraw = drawFunction
    )
}

/**
 * For size 75 the path starts at (37.5, 16.875), curves left down to the tip at (37.5, 67.5) and
 * curves right back up to the start.
 */
fun createHeartPath(size: Float) = Path().apply {
    val quarterTurnRadius = size * 0.9f
    val halfTurnRadius = size / 2

    moveTo(halfTurnRadius, quarterTurnRadius / 4)
    cubicTo(0f, 0f, 0f, quarterTurnRadius, halfTurnRadius, quarterTurnRadius)
    cubicTo(size, quarterTurnRadius, size, 0f, halfTurnRadius, quarterTurnRadius / 4)
    close()
}

fun DrawScope.drawHeart(heartPath: Path, position: Offset, color: Color) {
    // position is added to every path point, so it marks the top-left of the heart's box rather
    // than its center.
    val translatedPath = Path().apply { addPath(heartPath, offset = position) }
    clipPath(translatedPath, ClipOp.Intersect) {
        drawPath(
            path = translatedPath,
            color = color
        )
    }
}
