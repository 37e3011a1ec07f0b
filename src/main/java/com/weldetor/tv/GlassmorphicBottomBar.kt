/*
 * Draws a five-tab bottom navigation bar: a 1dp border line above a dark 62dp row, where each tab
 * stacks an indicator bar, an icon and a label. The selected tab is held in local state, seeded
 * from the caller's index and set again whenever that index changes to a non-null value. A tap
 * updates the local state first and then reports the tab's position to onTabSelected. The selected
 * tab's icon and label fade to the active color and turn bold.
 */
package com.weldetor.tv

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.chrisbanes.haze.HazeState

private val NavSurface = Color(0xFF0A180A)
private val NavBorder  = Color(0xFF1A3020)
/**
 * Unlike the other palette colors, this one is internal rather than private, so other code in the
 * module can reuse it.
 */
internal val NavActive  = Color(0xFF00C853)
private val NavInactive = Color(0xFF3A4E3A)

/**
 * The order of this list fixes the indices passed to onTabSelected and compared with index: Home
 * is 0 and Following is 4. An index outside 0..4 highlights no tab.
 */
val tabs = listOf(
    BottomBarTab.Home,
    BottomBarTab.Settings,
    BottomBarTab.Highlights,
    BottomBarTab.Leagues,
    BottomBarTab.Following
)

@Composable
fun GlassmorphicBottomNavigation(hazeState: HazeState, index: Int?, onTabSelected: (Int) -> Unit) {
    // The initial value is read only on first composition, and a null index falls back to Home
    // (0).
    var selectedTabIndex by remember { mutableIntStateOf(index ?: 0) }
    // Keyed on index, this reruns only when the caller's value changes. For example, after a tap
    // on Leagues (3) while the caller keeps passing 0, the bar stays on 3, and a null index leaves
    // the current selection alone.
    LaunchedEffect(index) { if (index != null) selectedTabIndex = index }

    Column(modifier = Modifier.fillMaxWidth()) {
        // Separador superior sutil
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(NavBorder)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp)
                .background(NavSurface)
        ) {
            tabs.forEachIndexed { i, tab ->
                val selected = selectedTabIndex == i
                // Each tab gets its own animation, and label tells them apart in tooling.
                val tint by animateColorAsState(
                    targetValue = if (selected) NavActive else NavInactive,
                    label = "tint$i"
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize()
                        .pointerInput(i) {
                            // Setting the local state before the callback moves the highlight even
                            // if the caller never passes the new index back.
                            detectTapGestures(onTap = { selectedTabIndex = i; onTabSelected(i) })
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Línea activa arriba
                    Box(
                        modifier = Modifier
                            .width(32.dp)
                            .height(3.dp)
                            .background(
                                if (selected) NavActive else Color.Transparent,
                                RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp)
                            )
                    )
                    // Unselected tabs still draw the transparent 3dp indicator, so with this
                    // spacer every icon starts 12dp below the row top.
                    Spacer(modifier = Modifier.height(9.dp))
                    Icon(
                        imageVector = tab.icon,
                        contentDescription = tab.title,
                        modifier = Modifier.size(22.dp),
                        tint = tint
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                    // The label shares the animated tint with the icon, so both fade together,
                    // while the font weight switches at once.
                    Text(
                        text = tab.title,
                        color = tint,
                        fontSize = 10.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
    }
}
