/*
 * Counts down to an event set in AppConfig and, once it has begun, shows LIVE NOW. eventStartMs
 * decides whether anything is drawn at all. The composable then ticks a server-clock time once a
 * second until the start. Each tick goes through countdownParts into four CountdownUnit boxes.
 * Dismissal is a remembered flag, so the bar comes back when the composition is rebuilt.
 */
package com.weldetor.tv.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Event
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.core.network.ServerClock
import java.time.OffsetDateTime
import kotlinx.coroutines.delay

private val BarBg = Color(0xFF071407)
private val BarBorder = Color(0xFF1A3A1A)
/**
 * The accent colours the icon, the LIVE NOW text and, at low alpha, the background of each
 * countdown unit.
 */
private val BarAccent = Color(0xFF22C10C)

/** The start of the configured event in epoch ms, or null when it is off, untitled or unparsable. */
internal fun eventStartMs(config: AppConfig.Config): Long? {
    // A disabled event or a blank title gives null, and EventCountdownBar draws nothing.
    if (!config.event_enabled || config.event_title.isBlank()) return null
    // The text must be an ISO-8601 date-time with an offset such as "Z" or "+02:00". Trim removes
    // surrounding whitespace. A value without an offset, or any malformed value, throws inside
    // runCatching and becomes null.
    return runCatching { OffsetDateTime.parse(config.event_start_time.trim()).toInstant().toEpochMilli() }.getOrNull()
}

/** Days, hours, minutes and seconds left until startMs; all zero once it has passed. */
internal fun countdownParts(startMs: Long, nowMs: Long): List<Long> {
    // Worked example: a gap of 93,784,000 ms is 93,784 s. That gives 1 day (86,400), then 7,384 /
    // 3,600 = 2 h, then 184 / 60 = 3 min, then 4 s. A negative gap is held at 0, so all four parts
    // are 0.
    val s = ((startMs - nowMs) / 1000).coerceAtLeast(0)
    return listOf(s / 86_400, s % 86_400 / 3_600, s % 3_600 / 60, s % 60)
}

/**
 * A bar under the notice that counts down to the configured event (server time), then says it is
 * live. A click runs onScheduleClick when there is one (the Live tab filtered to the event's
 * tournament); the close icon hides the bar for as long as this composition lives.
 */
@Composable
fun EventCountdownBar(config: AppConfig.Config, onScheduleClick: (() -> Unit)?) {
    // With no valid start the composable returns before remembering anything, and nothing is
    // drawn.
    val startMs = eventStartMs(config) ?: return
    var dismissed by remember { mutableStateOf(false) }
    // Once the close icon is pressed, every later recomposition stops here until the composition
    // is recreated.
    if (dismissed) return
    // ServerClock is used, not the device clock, so the countdown and the LIVE NOW switch follow
    // server time.
    var now by remember { mutableLongStateOf(ServerClock.now()) }
    // Keyed on startMs, so a changed event time restarts the ticking. Once now reaches startMs the
    // loop ends, and the bar stays in the LIVE NOW state without further ticks.
    LaunchedEffect(startMs) {
        while (now < startMs) {
            delay(1_000L)
            now = ServerClock.now()
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(bottom = 6.dp)
            .height(44.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, BarBorder, RoundedCornerShape(8.dp))
            .background(BarBg)
            .then(if (onScheduleClick != null) Modifier.clickable(onClick = onScheduleClick) else Modifier)
            .padding(start = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Filled.Event, contentDescription = null, tint = BarAccent, modifier = Modifier.size(18.dp))
        Text(
            text = config.event_title,
            color = Color.White.copy(alpha = 0.9f),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            softWrap = false,
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp).basicMarquee(iterations = Int.MAX_VALUE)
        )
        if (now < startMs) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // zip pairs the four parts in order with D, H, M and S, so countdownParts must
                // keep that order.
                countdownParts(startMs, now).zip(listOf("D", "H", "M", "S")).forEach { (value, label) ->
                    CountdownUnit(value, label)
                }
            }
        } else {
            Text("LIVE NOW", color = BarAccent, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
        // This clickable is a child of the clickable bar, so a tap here is handled by the close
        // box and only hides the bar.
        Box(
            modifier = Modifier.size(36.dp).clickable { dismissed = true },
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Default.Close, contentDescription = "Hide countdown", tint = Color.White.copy(alpha = 0.45f), modifier = Modifier.size(16.dp))
        }
    }
}

@Composable
private fun CountdownUnit(value: Long, label: String) {
    Column(
        modifier = Modifier
            .width(28.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(BarAccent.copy(alpha = 0.14f)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Values are padded to two digits, so 5 shows as "05". padStart never shortens, so 120
        // days shows as "120" in the 28 dp box.
        Text(value.toString().padStart(2, '0'), color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold, lineHeight = 13.sp)
        Text(label, color = Color.White.copy(alpha = 0.5f), fontSize = 8.sp, lineHeight = 9.sp)
    }
}
