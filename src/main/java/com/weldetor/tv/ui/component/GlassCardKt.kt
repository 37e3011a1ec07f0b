/*
 * Builds a frosted-glass card from the Haze blur library, plus a plain transparent card. GlassCard
 * nests, inside a hazeChild box with a fading white hairline border, a full-width haze layer, a
 * full-size haze layer under the content, an optional blurred glow and a gradient edge stroke, all
 * sharing one HazeState. The two private helpers paint only into the DrawScope they are handed and
 * keep no state.
 */
package com.weldetor.tv.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.weldetor.tv.tabs
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import dev.chrisbanes.haze.hazeChild

/**
 * A call without a holder remembers its own HazeState, so cards share blur state only when the
 * caller passes the same one. The alpha parameter sets only the first haze layer; the inner layer
 * stays at 0.2.
 */
@Composable
fun GlassCard(
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.colorScheme.primary,
    showHighlight: Boolean = true,
    holder: HazeState = remember { HazeState() },
    alpha: Float = 0.2f,
    shape: Shape = RoundedCornerShape(20),
    content: @Composable () -> Unit,
) {
    val hazeEffect = modifier.hazeChild(state = holder, shape = shape)
    // The border fades from 0.8 to 0.2 white going down, so the top edge reads brighter.
    val brush = Brush.verticalGradient(
        listOf(
            Color.White.copy(alpha = 0.8f),
            Color.White.copy(alpha = 0.2f)
        )
    )

    // A zero width draws a hairline border.
    Box(modifier = hazeEffect.border(width = 0.dp, brush = brush, shape = shape)) {
        Box(modifier = Modifier) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .haze(
                        state = holder,
                        backgroundColor = Color(0xFF48319D).copy(alpha = alpha),
                        tint = Color.Black.copy(alpha = alpha),
                        blurRadius = 30.dp
                    )
            ) {}
            Box(modifier = Modifier) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .haze(
                            state = holder,
                            backgroundColor = Color(0xFF48319D).copy(alpha = 0.2f),
                            tint = Color.Black.copy(alpha = 0.2f),
                            blurRadius = 30.dp
                        )
                ) {}
                // Content follows the second haze layer in the same Box, so it is drawn on top of
                // the blur.
                content()
            }
            if (showHighlight) {
                // The glow is blurred by 50 dp and clipped to the card shape, so only a soft patch
                // inside the card shows.
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(shape)
                        .blur(radius = 50.dp, edgeTreatment = BlurredEdgeTreatment.Unbounded)
                ) {
                    drawCenterCircle(tint, this)
                }
            }
            Canvas(modifier = Modifier.fillMaxSize().clip(shape)) {
                drawRoundedGradient(tint, this)
            }
        }
    }
}

/**
 * Material Card with a transparent container so whatever lies behind shows through; the default
 * click does nothing.
 */
@Composable
fun TransparentCard(
    modifier: Modifier = Modifier.Companion,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        content = {
            content()
        }
    )
}

/**
 * Circle radius is half the height, centred on the bottom middle: for a 200 by 100 area that is
 * radius 50 at (100, 100), so only its upper half falls inside. Its colour is the tint at 0.6
 * alpha.
 */
private fun drawCenterCircle(color: Color, drawScope: DrawScope) {
    val width = drawScope.size.width
    tabs.size

    val brush = color.copy(alpha = 0.6f)
    val height = drawScope.size.height

    // Glow centred on the bottom edge.
    drawScope.drawCircle(
        color = brush,
        radius = height / 2f,
        center = Offset(width / 2f, height)
    )
}

/**
 * The 10 pixel corner radius is fixed and does not follow the shape given to GlassCard.
 */
private fun drawRoundedGradient(color: Color, drawScope: DrawScope) {
    val width = drawScope.size.width
    val height = drawScope.size.height

    val path = Path().apply {
        addRoundRect(
            RoundRect(
                rect = Rect(0f, 0f, width, height),
                cornerRadius = CornerRadius(10f)
            )
        )
    }

    // The four colours are spread evenly, so on a 300 pixel width the stroke fades in over 0 to
    // 100, stays solid to 200 and fades out by 300.
    val gradient = Brush.horizontalGradient(
        colors = listOf(
            color.copy(alpha = 0f),
            color.copy(alpha = 1f),
            color.copy(alpha = 1f),
            color.copy(alpha = 0f)
        ),
        startX = 0f,
        endX = width
    )

    // The 6 pixel stroke is centred on the rectangle edge, so the canvas clip leaves about 3
    // pixels of it inside.
    drawScope.drawPath(
        path = path,
        brush = gradient,
        style = Stroke(width = 6f)
    )
}
