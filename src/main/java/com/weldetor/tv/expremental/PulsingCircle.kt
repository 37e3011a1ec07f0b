/*
 * Draws an animated splash screen on a pink-to-peach vertical gradient. One infinite transition
 * drives a shrinking ring, a growing ring and a rotating logo, all stacked at the center, while
 * the app name and a typed-out version label sit near the bottom. PulsatingCircles owns the
 * animated values and passes each ring size to SimpleCircleShape2, which only draws a bordered
 * circle of a given diameter. TypewriterTextEffect keeps its own revealed-text state, grows it in
 * a coroutine keyed on the text, and hands each prefix to a caller-supplied composable.
 */
package com.weldetor.tv.expremental

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.R
import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * Reads the app name from string resources and passes it as the title to PulsatingCircles.
 */
@Composable
private fun CicrcleText() {
val text = stringResource(R.string.app_name)
    PulsatingCircles(text)

}

/**
 * Shows the given text as a bold 30 sp title in the theme's primary color, above the version label
 * and beneath the animated rings.
 */
@Composable
fun PulsatingCircles(text: String) {
    Column(
        modifier = Modifier
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFFF492F0),
                        Color(0xFFF9C58D)
                    )
                )
            )
            .fillMaxSize()
    ) {
        // All three animations share this transition, so they start together and each runs a 6500
        // ms tween after a 60 ms delay. The outer ring restarts, jumping from 200 dp back to 700
        // dp each cycle, while the inner ring and the rotation reverse and swing back and forth.
        val infiniteTransition = rememberInfiniteTransition(label = "")

        // Shrinking outer circle
        val outerCircleSize by infiniteTransition.animateValue(
            initialValue = 700.dp,
            targetValue = 200.dp,
            typeConverter = Dp.VectorConverter,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 6500, delayMillis = 60, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = ""
        )

        // Logo rotation in degrees
        val rotation by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 359f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 6500, delayMillis = 60, easing = FastOutLinearInEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = ""
        )

        // Growing inner circle
        val innerCircleSize by infiniteTransition.animateValue(
            initialValue = 200.dp,
            targetValue = 700.dp,
            typeConverter = Dp.VectorConverter,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 6500, delayMillis = 60, easing = FastOutLinearInEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = ""
        )

        // Children of a Box draw in declaration order, so the ring Box declared after the text
        // column is drawn over the text wherever the two overlap.
        Box(modifier = Modifier.fillMaxSize()) {

            // Keeps the title and version label centered horizontally, 60 dp above the bottom
            // edge.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 60.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = text,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                    )
                )
                // With the default settings, this reveals one character every 100 to 500 ms, so
                // the 11 characters take roughly 1.1 to 5.5 seconds to appear in full.
                TypewriterTextEffect(
                    text = "Version 1.0",
                    displayTextComposable = {
                        Text(
                            text = it,
                        )
                    }
                )

            }

            // Circles
            Box(
                modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center, unbounded = true),
                contentAlignment = Alignment.Center
            ) {
                // The rings can reach 700 dp, which may be larger than the screen; wrapContentSize
                // with unbounded set to true lets them measure past the parent's bounds and stay
                // centered instead of being clamped. The rings are drawn outer, then inner, then a
                // fixed 160 dp ring, with the logo last; the 0.25 alpha lets overlapping rings
                // show through each other.
                SimpleCircleShape2(outerCircleSize, MaterialTheme.colorScheme.primary.copy(alpha = 0.25f))
                SimpleCircleShape2(innerCircleSize, MaterialTheme.colorScheme.primary.copy(alpha = 0.25f))
                SimpleCircleShape2(160.dp, MaterialTheme.colorScheme.onPrimary)

                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Because the rotation state is read inside the graphicsLayer block, each
                        // frame updates only the layer. The rotation turns the 75 dp image without
                        // changing its layout size, sweeping from 0 to 359 degrees and back.
                        Image(
                            painter = painterResource(R.drawable.onlylogo),
                            contentDescription = null,
                            modifier = Modifier
                                .size(75.dp)
                                .graphicsLayer { rotationZ = rotation }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a ring whose outer diameter is size. The border is drawn inside the bounds, so the default
 * 30 dp border on a 160 dp circle leaves a 100 dp hole. The default background is fully
 * transparent, so only the ring is visible.
 */
@Composable
fun SimpleCircleShape2(
    size: Dp,
    color: Color = Color.White,
    borderWidth: Dp = 30.dp,
    backgroundColor: Color = Color.LightGray.copy(alpha = 0f)
) {

    Column(modifier = Modifier.wrapContentSize(Alignment.Center)) {
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(backgroundColor, CircleShape)
                .border(borderWidth, color, CircleShape)
        )
    }
}


/**
 * Validates both ranges, then reveals ever-longer prefixes of text, picking a random chunk size
 * and a random pause for each step.
 */
@Composable
fun TypewriterTextEffect(
    text: String,                   // The full text to display.
    minDelayInMillis: Long = 100L,      // Mínimo tempo de espera entre exibição de chunks.
    maxDelayInMillis: Long = 500L,      // Máximo tempo de espera entre exibição de chunks.
    minCharacterChunk: Int = 1,    // Número mínimo de caracteres a exibir por vez.
    maxCharacterChunk: Int = 1,    // Número máximo de caracteres a exibir por vez.
    onEffectCompleted: () -> Unit = {}, // Callback após a string inteira ser exibida.
    displayTextComposable: @Composable (String) -> Unit // Composable function to render the text.
) {
    // Both checks run on every recomposition and throw before any state is created. Equal bounds
    // are allowed and give a fixed delay or a fixed chunk size.
    if(minDelayInMillis > maxDelayInMillis) {
        throw IllegalArgumentException(
            "TypewriterTextEffect: Invalid delay range. minDelayInMillis ($minDelayInMillis) must be less than or equal to maxDelayInMillis ($maxDelayInMillis)."
        )
    }
    if(minCharacterChunk > maxCharacterChunk) {
        throw IllegalArgumentException(
            "TypewriterTextEffect: Invalid character chunk range. minCharacterChunk ($minCharacterChunk) must be less than or equal to maxCharacterChunk ($maxCharacterChunk)."
        )
    }


    /**
     * Representa o texto que está atualmente sendo exibido.
     *
     * Ele é atualizado dinamicamente pelo efeito de máquina de escrever e é fornecido
     * ao Composable `displayTextComposable` para exibição na UI.
     */
    var displayedText by remember { mutableStateOf("") }

    /**
     * Renderiza o texto que está atualmente sendo exibido usando o Composable fornecido.
     *
     * @param {String} displayedText - O texto atualmente exibido, que é atualizado dinamicamente.
     */
    displayTextComposable(displayedText)

    // Keyed on text, so a new string cancels the running loop and starts again from position 0.
    // Empty text skips the loop, leaves displayedText unchanged and calls onEffectCompleted at
    // once.
    LaunchedEffect(text) {
        var currentPosition = 0
        val textLength = text.length

        while (currentPosition < textLength) {
            // The upper bound of nextInt is exclusive, so the +1 makes maxCharacterChunk
            // inclusive; for example, 1 and 3 yield 1, 2 or 3. A chunk of 0 leaves the text
            // unchanged for that step.
            val charactersToShow = Random.nextInt(minCharacterChunk, maxCharacterChunk + 1)
            // Clamps the final chunk; for example, position 9 of 11 with a chunk of 3 becomes 11.
            currentPosition =
                minOf(currentPosition + charactersToShow, textLength) // Ensure we don't go beyond the string length
            displayedText = text.substring(0, currentPosition)

            // The pause also follows the last chunk, so onEffectCompleted fires one delay after
            // the full text is shown.
            val delayTime = Random.nextLong(minDelayInMillis, maxDelayInMillis + 1)
            delay(delayTime)
        }
        onEffectCompleted()
    }
}
