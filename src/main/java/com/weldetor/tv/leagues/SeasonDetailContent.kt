package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.ui.SheetWhiteStatusBar

/**
 * Content of the season bottom sheet: "League · year", Table/Knockout chips for seasons with a
 * group stage, then either the season's knockout bracket or its table.
 */
@Composable
internal fun SeasonDetailContent(
    leagueName: String,
    season: Int,
    groupCount: Int,
    showKnockout: Boolean,
    onShowKnockoutChange: (Boolean) -> Unit,
    table: LeagueStandings?,
    tableLoading: Boolean,
    knockout: FixturesPayload?,
    knockoutLoading: Boolean,
    onLoadTable: () -> Unit,
    onLoadKnockout: () -> Unit,
) {
    // Nothing else loads the season's table, so it is requested when a season opens.
    LaunchedEffect(season) { onLoadTable() }
    SheetWhiteStatusBar()
    Column(Modifier.fillMaxWidth().fillMaxHeight(0.88f)) {
        Text(
            "$leagueName \u00b7 $season",
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        if (groupCount >= 2) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
                // Table only closes the knockout view; Knockout opens it and loads the bracket on
                // every click.
                TabChip("Table", !showKnockout) { onShowKnockoutChange(false) }
                Spacer(Modifier.width(6.dp))
                TabChip("Knockout", showKnockout) {
                    onShowKnockoutChange(true)
                    onLoadKnockout()
                }
            }
        }
        HorizontalDivider(thickness = 0.5.dp, color = Color.White.copy(alpha = 0.08f))
        when {
            showKnockout -> KnockoutContent(knockout, knockoutLoading, 0, false) { onShowKnockoutChange(false) }
            // A table already loaded stays visible during a reload.
            tableLoading && table == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = GOLD)
            }
            // A failed or empty load shows the same message as a table without rows.
            table == null || table.groups.flatten().isEmpty() -> EmptyState("No table for this season")
            // Row clicks are ignored in the season table.
            else -> FootballTable(table) { _, _ -> }
        }
    }
}
