/*
 * Draws the column header of a player leaders table on the card background, with a fixed rank
 * column, a player column that fills the remaining width, a fixed appearances column and a final
 * stat column whose label follows isAssists.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal fun leaderHeaderItem(
    isAssists: Boolean,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .background(com.weldetor.tv.leagues.CARD)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HCell("#", 22.dp)
        // Weight makes the player label take whatever width the three fixed-width cells leave in
        // the row.
        Text(
            text = "Player",
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White.copy(alpha = 0.5f),
            modifier = Modifier.weight(1.0f),
        )
        HCell("Apps", 36.dp)
        val label = if (isAssists) "Ast" else "Goals"
        HCell(label, 40.dp)
    }
}
