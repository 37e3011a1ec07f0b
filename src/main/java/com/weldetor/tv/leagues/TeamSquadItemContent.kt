/*
 * Draws one squad row in a lazy list. It looks the player up by index and shows an optional photo,
 * the shirt number, the name and the age. A thin divider follows each row. Tapping the row sends
 * the player's id to the click callback.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.clickable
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

private class TeamSquadItemContent(
    private val items: List<SquadPlayer>,
    private val onPlayerClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val player = items[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onPlayerClick(player.id) }
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The photo and its 12dp gap appear only for a non-null, non-blank URL, so rows
            // without a photo begin at the number column.
            if (!player.photo.isNullOrBlank()) {
                TeamLogo(url = player.photo, size = 36.dp)
                Spacer(modifier = Modifier.width(12.dp))
            }
            // Null numbers show a dash, and longer numbers are cut to two characters (7 → "7", 123
            // → "12"). The fixed 28dp width keeps the names lined up.
            Text(
                text = player.number?.toString()?.take(2) ?: "—",
                modifier = Modifier.width(28.dp),
                color = Color.White.copy(alpha = 0.55f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
            // weight(1f) gives the name and age column all the row width left after the photo and
            // number.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = player.name,
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = "Age ${player.age}",
                    color = Color.White.copy(alpha = 0.45f),
                    fontSize = 10.sp,
                )
            }
        }
        // The divider sits outside the Row, so it is drawn under every row, the last one included,
        // and is not part of the clickable area.
        HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.05f))
    }
}
