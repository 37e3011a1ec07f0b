/*
 * Draws a zoomable, pannable knockout bracket from precomputed layout data. Each round is a column
 * 220dp apart with a gold label and 176x96dp match cards centred at the values in centers, and
 * connector lines join it to the round that feeds it. Zoom and pan are local state that restart
 * when rounds changes. Gestures update them, and a change of focusRound scrolls that round's
 * column to the left edge.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat

internal class KnockoutBracketLambda(
    val density: Density,
    val rounds: List<Pair<String, List<Fixture>>>,
    val focusRound: Int,
    val totalW: Float,
    val totalH: Float,
    val feeder: IntArray,
    val centers: ArrayList<FloatArray>,
    val line: Color,
    val dateFmt: SimpleDateFormat
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val screenW = scope.constraints.maxWidth.toFloat()
        val colW = with(density) { 220.dp.toPx() }
        // Starting zoom shows about 2.2 columns, clamped to 0.5..1.2; e.g. a 1920px width at
        // density 2 gives 1920 / (440 × 2.2) ≈ 1.98, clamped to 1.2.
        val fitZoom = remember(screenW, colW) { (screenW / (colW * 2.2f)).coerceIn(0.5f, 1.2f) }
        // Keyed on rounds, so a new bracket restarts at the fit zoom; a change of fitZoom alone
        // keeps the current zoom.
        var zoom by remember(rounds) { mutableStateOf(fitZoom) }
        var pan by remember(rounds) { mutableStateOf(Offset.Zero) }
        // Pan is applied in screen pixels after scaling, hence the multiply by zoom; e.g.
        // focusRound 2, density 2 and zoom 1 give x −880px.
        LaunchedEffect(focusRound) {
            // Bring the focused round's column to the left edge
            pan = Offset(-with(density) { (focusRound * 220f).dp.toPx() } * zoom, 0f)
        }
        Box(
            modifier = Modifier.fillMaxSize().pointerInput(Unit) {
                // Each gesture event multiplies zoom and adds to pan, and the layer below reads
                // both.
                detectTransformGestures { _, panChange, zoomChange, _ ->
                    zoom *= zoomChange
                    pan += panChange
                }
            }
        ) {
            Box(
                modifier = Modifier.size(totalW.dp, totalH.dp).graphicsLayer {
                    scaleX = zoom
                    scaleY = zoom
                    translationX = pan.x
                    translationY = pan.y
                    transformOrigin = TransformOrigin(0f, 0f)
                }
            ) {
                // Connector lines joining each pair of feeder matches to their match in the next round
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // feeder[idx] is the round feeding round idx, negative for none. Lines are
                    // drawn only when the feeder has exactly twice as many matches, so match i
                    // joins feeder matches 2i and 2i+1.
                    for (idx in rounds.indices) {
                        val fi: Int = feeder[idx]
                        if (fi < 0) continue

                        val feederCenters: FloatArray = centers[fi]
                        val curCenters: FloatArray = centers[idx]
                        if (feederCenters.size != curCenters.size * 2) continue

                        // Columns are 220dp apart and cards 176dp wide
                        val curX: Float = (idx * 220f).dp.toPx()
                        val feederEdge: Float = (fi * 220f + 176f).dp.toPx()
                        // E.g. fi 0 and idx 1 give feederEdge 176dp and curX 220dp, so the
                        // vertical bar sits at 198dp.
                        val midX: Float = (feederEdge + curX) / 2f
                        // Room taken by the round label above the cards
                        val headerOffset: Float = 34.dp.toPx()
                        for (i in curCenters.indices) {
                            // Centres are in dp below the label row, hence the header offset.
                            val parentC: Float = curCenters[i].dp.toPx() + headerOffset
                            val childTopC: Float = feederCenters[i * 2].dp.toPx() + headerOffset
                            val childBotC: Float = feederCenters[i * 2 + 1].dp.toPx() + headerOffset
                            drawLine(line, Offset(feederEdge, childTopC), Offset(midX, childTopC), strokeWidth = 2f)
                            drawLine(line, Offset(feederEdge, childBotC), Offset(midX, childBotC), strokeWidth = 2f)
                            drawLine(line, Offset(midX, childTopC), Offset(midX, childBotC), strokeWidth = 2f)
                            drawLine(line, Offset(midX, parentC), Offset(curX, parentC), strokeWidth = 2f)
                        }
                    }
                }
                for ((idx, pair) in rounds.withIndex()) {
                    val (label, ms) = pair
                    val leftDp: Float = idx * 220f
                    Text(
                        text = label.koDisplayName(),
                        modifier = Modifier.offset(leftDp.dp, 8.dp).width(176.dp),
                        color = GOLD,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                    // Card top is centre − 48 (half of 96dp) + 34 for the header, matching the
                    // connectors; e.g. centre 100 gives a top of 86dp.
                    for ((mIdx, m) in ms.withIndex()) {
                        // Cards are 96dp high and centred on their precomputed position
                        Box(
                            modifier = Modifier
                                .offset(leftDp.dp, (centers[idx][mIdx] - 48f + 34f).dp)
                                .size(176.dp, 96.dp)
                        ) {
                            BracketCard(m, dateFmt)
                        }
                    }
                }
            }
        }
        // Placed outside the transformed layer, so the hint stays fixed while the bracket zooms
        // and pans.
        Text(
            text = "Pinch to zoom \u00b7 drag to move",
            modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }.padding(bottom = 10.dp),
            color = Color.White.copy(alpha = 0.35f),
            fontSize = 10.sp
        )
    }
}
