/*
 * Runs two Compose demos of spring-driven motion on a full-screen canvas, plus a helper that
 * builds and fills a five-pointed star path. In SpringAnimationForStar, each tap is appended to a
 * state list. A LaunchedEffect keyed on that list turns the last two taps into an Animatable that
 * springs from one to the other, while the canvas joins the taps with dashed lines and draws a
 * star at each Animatable's current value. In SpringDrawingShape, a tap sends every Dot toward a
 * new target, and a ticking loop checks pairs of dots for contact, spawns a particle burst when a
 * contact begins, and advances the particles.
 */
package com.weldetor.tv.expremental

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

@Composable
fun SpringAnimationForStar() {
    // Each append creates a new list reference, and that new reference is what restarts the
    // LaunchedEffect below.
    val touchPointActions = remember { mutableStateOf(listOf<Offset>()) }
    // Gains one Animatable per tap after the first and is never pruned, so every earlier star
    // stays drawn.
    val animatedStars = remember { mutableStateOf(listOf<Animatable<Offset, AnimationVector2D>>()) }

    // A new key cancels the previous run, including its launched spring, so a star still moving
    // when the next tap lands stays where it was stopped.
    LaunchedEffect(touchPointActions.value) {
        // With a single tap there is no segment yet; with taps A, B and C, the new star runs from
        // B to C.
        if (touchPointActions.value.size > 1) {
            val newStart = touchPointActions.value[touchPointActions.value.lastIndex - 1]
            val newEnd = touchPointActions.value.lastOrNull()

            val starPosition = Animatable(
                initialValue = newStart,
                typeConverter = Offset.VectorConverter
            )

            // Launched as a child so the star is added to the list at once and is drawn while its
            // value moves.
            launch {
                if (newEnd != null) {
                    // A damping ratio of 0.5 is below 1, so the star overshoots the last tap and
                    // oscillates before settling; a stiffness of 1.0 makes the motion slow.
                    starPosition.animateTo(
                        targetValue = newEnd,
                        animationSpec = spring(
                            dampingRatio = 0.5f,
                            stiffness = 1.0f,
                        )
                    )
                }
            }

            animatedStars.value = animatedStars.value + starPosition
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = { offset ->
                        touchPointActions.value = touchPointActions.value + offset
                    }
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Draws one dashed segment per consecutive pair of taps, so n taps give n − 1 segments
            // and a single tap draws nothing.
            for (index in 1 until touchPointActions.value.size) {
                val start = touchPointActions.value[index - 1]
                val end = touchPointActions.value[index]
                drawLine(
                    color = Color.Gray,
                    start = start,
                    end = end,
                    strokeWidth = 10f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                )
            }

            // Reading each Animatable's value inside the draw block makes the canvas redraw as the
            // springs progress.
            for (star in animatedStars.value) {
                starDrawing(
                    center = star.value,
                    outerRadius = 100f,
                    innerRadius = 40f
                )
            }
        }
    }
}

@Composable
fun SpringDrawingShape() {
    val canvasSize = remember { mutableStateOf(Offset(0f, 0f)) }
    // Created once and kept across recompositions; positions in this list identify the pairs in
    // the contact loop.
    val dots = remember { List(10) { Dot() } }

    val coroutineScope = rememberCoroutineScope()
    val particles = remember { mutableStateOf(listOf<DotParticle>()) }
    val tapCount = remember { mutableStateOf(0) }

    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { canvasSize.value = Offset(it.width.toFloat(), it.height.toFloat()) }
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = {
                        tapCount.value += 1
                        for (dot in dots) {
                            // Passes the current canvas size, which stays zero until onSizeChanged
                            // has run.
                            dot.setRandomTarget(canvasSize.value)
                            // Each dot animates in its own coroutine from the remembered scope, so
                            // all ten move at the same time.
                            coroutineScope.launch {
                                dot.animateToTarget()
                            }
                        }
                    }
                )
            }
    ) {
        // Draw particles
        particles.value.forEach { particle ->
            drawCircle(
                color = particle.color,
                radius = particle.radius,
                center = particle.position
            )
        }

        for (dot in dots) {
            // A trail needs at least two points to form a line, so a dot with a shorter trail
            // draws only its circle.
            if(dot.trail.size > 1) {
                val path = Path()
                var isFirst = true
                for (point in dot.trail) {
                    if (isFirst) {
                        path.moveTo(point.x, point.y)
                        isFirst = false
                    } else {
                        path.lineTo(point.x, point.y)
                    }
                }

                drawPath(
                    path = path,
                    color = dot.color,
                    alpha = 0.8f,
                    style = Stroke(width = 3.dp.toPx())
                )
            }

            drawCircle(
                color = dot.color,
                radius = 20f,
                center = dot.position.value
            )
        }
    }

    // The loop runs in the remembered scope, so it stops when that scope is cancelled as the
    // composable leaves the composition.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            // Pairs that overlapped on the previous tick, so a burst spawns only when an overlap begins.
            val overlappingPairs = mutableSetOf<Pair<Int, Int>>()
            while (isActive) {
                for (i in dots.indices) {
                    // Starting j at i + 1 checks each unordered pair exactly once, which is 45
                    // pairs for ten dots, and keeps every key ordered with the smaller index
                    // first.
                    for (j in i + 1 until dots.size) {
                        val d1 = dots[i]
                        val d2 = dots[j]
                        val dx = d1.position.value.x - d2.position.value.x
                        val dy = d1.position.value.y - d2.position.value.y
                        val dist = sqrt(dx * dx + dy * dy)
                        // Two radius-20 circles touch when their centres are less than 40 apart;
                        // for example, dx = 30 and dy = 20 give about 36.06, and the burst fires
                        // only if add reports the pair as new.
                        if (dist < 40f && overlappingPairs.add(i to j)) {
                            val newParticles = mutableListOf<DotParticle>()
                            repeat(20) {
                                val angle = Random.nextDouble(0.0, 2 * Math.PI)
                                val speed = Random.nextDouble(2.0, 5.0).toFloat()
                                val velocity = Offset(
                                    x = cos(angle).toFloat() * speed,
                                    y = sin(angle).toFloat() * speed
                                )
                                newParticles.add(
                                    DotParticle(
                                        position = d1.position.value,
                                        velocity = velocity,
                                        color = d1.color
                                    )
                                )
                            }
                            // Assigning replaces any earlier burst instead of adding to it, so
                            // only the newest burst is drawn.
                            particles.value = newParticles
                        } else if (dist >= 40f) {
                            // Dropping the pair once the dots separate lets a later contact fire
                            // another burst.
                            overlappingPairs.remove(i to j)
                        }
                    }
                }

                particles.value.forEach { it.move() }
                // A 16 ms pause gives roughly 60 ticks a second.
                delay(16L)
            }
        }
    }
}

fun DrawScope.starDrawing(
    center: Offset,
    outerRadius: Float,
    innerRadius: Float
) {
    // Ten vertices alternating between the outer and inner radius make five tips; with 36° steps
    // starting at −90°, the first tip sits straight above the centre, because y grows downward.
    val points = 10
    val starPath = Path()
    val angleStep = 360f / points
    var currentAngle = -90f

    for (i in 0 until points) {
        // For example, i = 1 lies at −54° on the inner radius and forms the notch between the
        // first two tips.
        val radius = if (i % 2 == 0) outerRadius else innerRadius
        val x = center.x + radius * cos(Math.toRadians(currentAngle.toDouble())).toFloat()
        val y = center.y + radius * sin(Math.toRadians(currentAngle.toDouble())).toFloat()

        if (i == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        currentAngle += angleStep
    }

    starPath.close()

    // The gradient spans the outer radius, running from black at the centre to dark gray at the
    // tips.
    val gradient = Brush.radialGradient(
        colors = listOf(Color.Black, Color.DarkGray),
        center = center,
        radius = outerRadius,
    )

    drawPath(starPath, brush = gradient)
}
