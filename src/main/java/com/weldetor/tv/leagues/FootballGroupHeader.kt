package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Header of one football group; falls back to a numbered name when the group has none.
internal fun footballGroupHeader(
    group: List<StandingRow>,
    gIdx: Int,
): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = group.firstOrNull()?.group?.takeUnless { it.isBlank() } ?: "Group ${gIdx + 1}",
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        color = GOLD,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
    )
}
