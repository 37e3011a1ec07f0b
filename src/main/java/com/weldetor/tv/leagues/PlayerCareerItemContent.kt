/*
 * Builds one row of a player's career list for a lazy list index. The row shows the team logo when
 * one is set, the team name, and a line with the season span and how many seasons there were,
 * followed by a thin divider. The `scope` parameter is not read.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.ui.component.TeamLogo

internal class PlayerCareerItemContent(
    private val items: List<CareerTeam>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val textPri = Color.White
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A blank logo drops both the image and its spacer, so the name lines up at the start
            // of the row.
            val logo = item.team.logo
            if (!logo.isBlank()) {
                TeamLogo(logoUrl = logo, size = 32.dp)
                Spacer(Modifier.width(12.dp))
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.team.name,
                    color = textPri,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
                val seasons = item.seasons
                // Only the first and last sorted seasons are shown, so gaps do not appear. For
                // example, [2021, 2019, 2020] gives "2019–2021  ·  3 seasons", [2022] gives "2022
                // ·  1 season", and an empty list gives "  ·  0 seasons".
                val sorted = seasons.sorted()
                val seasonRange = if (seasons.size > 1)
                    "${sorted.first()}–${sorted.last()}"
                else
                    sorted.firstOrNull()?.toString() ?: ""
                // The "s" is dropped only when the count is exactly 1, so 0 also reads as plural.
                Text(
                    text = "$seasonRange  ·  ${seasons.size} season${if (seasons.size != 1) "s" else ""}",
                    color = textPri.copy(alpha = 0.5f),
                    fontSize = 10.sp
                )
            }
        }
        // Sits outside the Row and spans the full item width below it.
        HorizontalDivider(thickness = 0.3.dp, color = textPri.copy(alpha = 0.06f))
    }
}
