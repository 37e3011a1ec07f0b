/*
 * Draws one trophy card in a lazy list. A header shows a trophy glyph and the competition name. A
 * winner line and a runner-up line follow, each passed to TrophyLine with its label, count,
 * seasons and colour. Each line appears only when its count is above zero. A divider separates the
 * two only when both are shown.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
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

private class TrophyItemContent(
    private val items: List<TeamTrophy>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val trophy = items[index]
        // Clip comes before background, so the fill follows the 12dp rounded corners. Padding
        // comes last, so the 14dp inset lies inside the coloured area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFF14241A))
                .padding(14.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "🏆", fontSize = 18.sp)
                Spacer(modifier = Modifier.width(10.dp))
                // Long competition names wrap to at most two lines.
                Text(
                    text = trophy.competition,
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                )
            }
            // A null winner, or one with count 0, counts as absent, so no winner line or spacer is
            // drawn.
            val winner = trophy.winner?.takeIf { it.count > 0 }
            if (winner != null) {
                Spacer(modifier = Modifier.height(10.dp))
                TrophyLine("Winner", winner.count, winner.seasons, Color(0xFF22C10C))
            }
            // The test repeats the count checks. With winner 3 and runner-up 0 there is no
            // divider. With 3 and 1 there is one between the lines.
            if ((trophy.winner?.count ?: 0) > 0 && (trophy.runnerUp?.count ?: 0) > 0) {
                Spacer(modifier = Modifier.height(8.dp))
                HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.08f))
                Spacer(modifier = Modifier.height(8.dp))
            }
            // This line has no spacer of its own. Without a winner line, the runner-up line
            // follows the header with no gap.
            val runnerUp = trophy.runnerUp?.takeIf { it.count > 0 }
            if (runnerUp != null) {
                TrophyLine("Runner-up", runnerUp.count, runnerUp.seasons, Color.White.copy(alpha = 0.55f))
            }
        }
    }
}
