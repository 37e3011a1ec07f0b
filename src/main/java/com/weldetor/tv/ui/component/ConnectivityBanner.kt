/*
 * Shows a banner while a shared connectivity state reports failed polls, counting down the seconds
 * to the next retry. The state comes from ConnectivityStatus.state. A local clock is refreshed
 * once a second, but only while failures are above zero. The seconds left are worked out from
 * lastFailureAtMs and nextRetryInSec on each recomposition, and the banner slides in and out with
 * AnimatedVisibility.
 */
package com.weldetor.tv.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * Shows while the live-score poll keeps failing (ConnectivityStatus), with the seconds left until
 * the next try; the first success hides it.
 */
@Composable
fun ConnectivityBanner() {
    // Each new state object recomposes the banner and also restarts the ticking effect below,
    // because the effect is keyed on it.
    val state by ConnectivityStatus.state.collectAsState()
    // Wall-clock time kept for this composition. Only the effect loop changes it, so the countdown
    // moves one step per tick.
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on state, so a new failure restarts the loop with a fresh time. When
    // consecutiveFailures reaches zero, the loop ends and the clock stops.
    LaunchedEffect(state) {
        // The condition reads the state captured for this run of the effect. A later state reaches
        // the loop only through the restart.
        while (state.consecutiveFailures > 0) {
            now = System.currentTimeMillis()
            delay(1_000L)
        }
    }
    AnimatedVisibility(visible = state.consecutiveFailures > 0) {
        // Integer division drops the milliseconds. With nextRetryInSec = 30 and the last failure
        // 12,500 ms ago, 12 s have passed and left is 18. Once the wait has run out, left is held
        // at 0, which switches the text to the form without a number.
        val left = (state.nextRetryInSec - ((now - state.lastFailureAtMs) / 1000).toInt()).coerceAtLeast(0)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 4.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF3A1A0A))
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Filled.CloudOff, contentDescription = null, tint = Color(0xFFFFB74D), modifier = Modifier.size(16.dp))
            Spacer(Modifier.width(8.dp))
            Text(
                if (left > 0) "Live scores unreachable, retrying in ${left}s" else "Live scores unreachable, retrying…",
                color = Color.White.copy(alpha = 0.88f),
                fontSize = 12.sp
            )
        }
    }
}
