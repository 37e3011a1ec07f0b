/*
 * Draws the FIFA ranking bottom sheet inside a caller's Column: a title, then either a spinner or
 * a header row above a scrolling list of ranked countries. It reads the ranking from
 * payload.value, so a change to that State recomposes the sheet and swaps the spinner for the list
 * once rows arrive. Each row compares its rank with highlightRank to pick a green tint and bolder
 * text. The caller creates and holds listState, so the scroll position lives outside this
 * function.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.weldetor.tv.ui.SheetWhiteStatusBar

/** FIFA world ranking bottom sheet; the row whose rank equals [highlightRank] is highlighted. */
@Composable
internal fun ColumnScope.FifaRankingSheetContent(
    gender: String,
    listState: LazyListState,
    highlightRank: Int,
    payload: State<FifaRankingPayload?>,
) {
    SheetWhiteStatusBar()
    // Takes 90% of the height the sheet allows; the LazyColumn scrolls within whatever remains
    // below the title and header.
    Column(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .fillMaxHeight(0.9f),
    ) {
        // Only the exact string "women" adds the suffix; any other gender value, including
        // "Women", shows the plain title.
        Text(
            text = "FIFA World Ranking" + if (gender == "women") " · Women" else "",
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White,
        )
        Spacer(Modifier.height(10.dp))
        val data = payload.value
        // A null payload and a payload with no rows both become an empty list here, so both show
        // the spinner.
        val ranking = data?.ranking.orEmpty()
        if (ranking.isEmpty()) {
            Box(Modifier.fillMaxWidth().padding(vertical = 40.dp), Alignment.Center) {
                CircularProgressIndicator(
                    Modifier.size(24.dp),
                    color = Color(0xFF22C10C),
                    strokeWidth = 2.dp,
                )
            }
        } else {
            // The 36dp rank column and the weighted country column match the widths used by each
            // row below, so the labels sit over their values.
            Row(Modifier.fillMaxWidth().padding(bottom = 4.dp)) {
                Text("#", Modifier.width(36.dp), fontSize = 10.sp, color = Color.White.copy(alpha = 0.4f))
                Text("Country", Modifier.weight(1f), fontSize = 10.sp, color = Color.White.copy(alpha = 0.4f))
                Text("Points", fontSize = 10.sp, color = Color.White.copy(alpha = 0.4f))
            }
            LazyColumn(Modifier.fillMaxWidth(), state = listState) {
                items(ranking) { row ->
                    val hl = row.rank == highlightRank
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .background(
                                if (hl) Color(0xFF22C10C).copy(alpha = 0.15f) else Color.Transparent,
                                RoundedCornerShape(6.dp),
                            )
                            .padding(horizontal = 4.dp, vertical = 9.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            "${row.rank}",
                            Modifier.width(36.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                            color = if (hl) Color(0xFF22C10C) else Color.White.copy(alpha = 0.7f),
                        )
                        // A blank flag URL is passed as a null model; the 24 by 16 dp slot still
                        // takes up space, so the country names stay aligned.
                        AsyncImage(
                            model = row.flag.takeIf { it.isNotBlank() },
                            contentDescription = null,
                            modifier = Modifier.size(24.dp, 16.dp).clip(RoundedCornerShape(2.dp)),
                        )
                        Spacer(Modifier.width(10.dp))
                        Text(
                            row.country,
                            Modifier.weight(1f),
                            fontSize = 13.sp,
                            fontWeight = if (hl) FontWeight.Bold else FontWeight.Medium,
                            color = Color.White,
                        )
                        Text("${row.points}", fontSize = 12.sp, color = Color.White.copy(alpha = 0.6f))
                    }
                    HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.05f))
                }
                // Adds 32dp of empty space after the last divider as a final list item.
                item { Spacer(Modifier.height(32.dp)) }
            }
        }
    }
}
