/*
 * Renders a squad position label as a small, bold, green, uppercased heading with letter spacing,
 * padded 12 dp above and 6 dp below so it sits closer to the rows that follow it.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun LazyItemScope.SquadPositionHeader(pos: String) {
    Text(
        pos.uppercase(), modifier = Modifier.padding(top = 12.dp, bottom = 6.dp),
        color = Color(0xFF22C10C), fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp,
    )
}
