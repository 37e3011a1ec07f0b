/*
 * Holds fixed list-item lambdas for the detail sheets, each with a LazyItemScope receiver so it
 * can be handed to a lazy list as an item's content. They take no parameters and read no state,
 * and as vals of an object each exists once and is reused wherever it is placed. Section headers
 * share one style: green 0xFF22C10C, 10sp bold, 1.5sp letter spacing. Nothing here fixes their
 * order; the list that places them decides the layout.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared composable list-item lambdas for the detail sheets.
 */
internal object ComposableSingletonsDetailSheetsKt {
    /**
     * Draws only a 24dp vertical gap, which as its own list item spaces the entries around it
     * without padding them.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    // "Upcoming" section header.
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        MatchesSectionHeader("Upcoming")
    }

    /**
     * The 6dp spacer sits inside the same item before the header, so "Recent results" gets extra
     * space above it that the "Upcoming" header in lambda2 lacks.
     */
    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(6.dp))
        MatchesSectionHeader("Recent results")
    }

    // Placeholder shown when there are no matches.
    internal val lambda4: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
            contentAlignment = Alignment.Center,
        ) {
            // White at 60% alpha gives muted text, and the full-width Box with Center alignment
            // keeps it centred in the row.
            Text(
                text = "No matches available",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 13.sp,
            )
        }
    }

    /**
     * Same header style as TRANSFERS but with 4dp top padding, against 14dp for TRANSFERS.
     */
    internal val lambda5: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "CLUBS",
            modifier = Modifier.padding(top = 4.dp, bottom = 6.dp),
            color = Color(0xFF22C10C),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.5.sp,
        )
    }

    /**
     * The 14dp top padding, larger than CLUBS' 4dp, separates this header more from whatever item
     * comes before it.
     */
    internal val lambda6: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "TRANSFERS",
            modifier = Modifier.padding(top = 14.dp, bottom = 6.dp),
            color = Color(0xFF22C10C),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.5.sp,
        )
    }

    // "Currently sidelined" marker followed by a thin divider.
    internal val lambda7: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clip comes before background so the red fill is painted round; with the order
            // swapped the 8dp box would paint as a square.
            Box(
                Modifier.size(8.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFEF5350))
            )
            // 8dp gap between the dot and its label.
            Spacer(Modifier.width(8.dp))
            // Uses the same red as the dot, so marker and label read as one unit.
            Text(
                text = "Currently sidelined",
                color = Color(0xFFEF5350),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(bottom = 8.dp),
            thickness = 0.4.dp,
            color = Color.White.copy(alpha = 0.08f),
        )
    }
}
