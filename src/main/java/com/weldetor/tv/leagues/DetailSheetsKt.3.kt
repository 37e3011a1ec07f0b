package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.ui.component.TeamLogo

/** Squad list: one header item per section, followed by that section's players. */
@Composable
private fun TeamSquadList(
    squad: List<SquadPlayer>,
    onFocus: (SquadPlayer) -> Unit,
) {
    // groupBy keeps keys in order of first appearance, so sections follow the order in which each
    // position first occurs in the squad.
    val bySection = squad.groupBy { it.position }
    val sections = bySection.keys.toList()
    LazyColumn(
        modifier = Modifier.fillMaxSize().width(240.dp),
        contentPadding = PaddingValues(start = 24.dp, end = 12.dp, top = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        for (section in sections) {
            val players = bySection[section] ?: continue
            item {
                Text(
                    text = section.uppercase(),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Black,
                    color = GoldFaint,
                    letterSpacing = 2.sp,
                    modifier = Modifier.padding(top = 12.dp, bottom = 4.dp, start = 4.dp),
                )
            }
            items(players) { player ->
                TeamSquadTile(player = player, onFocus = { onFocus(player) })
                // This spacer sits inside each item, on top of the 3dp spacedBy gap, so
                // consecutive tiles end up 6dp apart.
                Spacer(Modifier.height(3.dp))
            }
        }
    }
}

private val TROPHY_ROWS = 6

/**
 * League table card: a header row (#, Team, Pl/W/D/L/GD/Pts) followed by one row per
 * team; the row of the team with [teamId] gets a light background and bold text.
 */
@Composable
private fun TeamTableCard(table: TeamTable?, teamId: Int) {
    // A missing table or one with no rows draws nothing at all, not even the section title.
    if (table == null || table.rows.isEmpty()) return
    // With leagueName "League" and group "Group A" the title is "League · Group A". A blank name
    // falls back to "Table", and a blank group adds nothing.
    val title = buildString {
        append(if (table.leagueName.isBlank()) "Table" else table.leagueName)
        if (!table.group.isBlank()) append(" · ${table.group}")
    }
    SectionTitle(title)
    Spacer(Modifier.height(6.dp))
    // Column header
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "#",
            modifier = Modifier.width(20.dp),
            color = Color.White.copy(alpha = 0.4f),
            fontSize = 9.sp,
        )
        // 28dp equals the 20dp logo plus the 8dp spacer in each row, so "Team" lines up with the
        // team names.
        Spacer(Modifier.width(28.dp))
        Text(
            text = "Team",
            modifier = Modifier.weight(1f),
            color = Color.White.copy(alpha = 0.4f),
            fontSize = 9.sp,
        )
        // Stat column headers, same widths as the row cells
        for (h in listOf("Pl", "W", "D", "L", "GD", "Pts")) {
            // Widths must match the row cells (20dp, with GD and Pts at 26dp), or the headers
            // drift from their columns.
            Text(
                text = h,
                modifier = Modifier.width(if (h != "GD" && h != "Pts") 20.dp else 26.dp),
                color = Color.White.copy(alpha = 0.4f),
                fontSize = 9.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
    for (row in table.rows) {
        // Only the row whose team id equals teamId gets the tinted background and bold name.
        val isSelected = row.team.id == teamId
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (isSelected) Color.White.copy(alpha = 0.06f) else Color.Transparent,
                    RoundedCornerShape(4.dp),
                )
                .padding(vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = row.rank.toString(),
                modifier = Modifier.width(20.dp),
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 11.sp,
            )
            TeamLogo(row.team.logo, size = 20.dp)
            Spacer(Modifier.width(8.dp))
            Text(
                text = row.team.name,
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
            )
            // Stat cells; GD and Pts are wider, Pts is highlighted
            val gdStr = if (row.gd > 0) "+${row.gd}" else row.gd.toString()
            // The order must match the header loop: index 4 is GD and index 5 is Pts, which get
            // the wider 26dp cells and the highlight. A positive GD gets a plus sign, so 5 shows
            // as "+5", 0 as "0" and -3 as "-3".
            listOf(
                row.played.toString(),
                row.win.toString(),
                row.draw.toString(),
                row.lose.toString(),
                gdStr,
                row.points.toString(),
            ).forEachIndexed { index, statVal ->
                Text(
                    text = statVal,
                    modifier = Modifier.width(if (index >= 4) 26.dp else 20.dp),
                    color = if (index == 5) Color(0xFF22C10C) else Color.White.copy(alpha = 0.75f),
                    fontSize = 11.sp,
                    fontWeight = if (index == 5) FontWeight.Bold else FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
    Spacer(Modifier.height(18.dp))
}

/**
 * Trophies the team has won at least once: up to [TROPHY_ROWS] rows with the
 * competition, the season it was last won and the count, plus a hint for the rest.
 */
@Composable
private fun TrophiesCard(trophies: List<TeamTrophy>) {
    // A trophy with a null winner counts as zero wins and is left out.
    val winners = trophies.filter { (it.winner?.count ?: 0) > 0 }
    // With no wins, the title and trailing spacer are skipped too.
    if (winners.isEmpty()) return
    SectionTitle("Trophies")
    Spacer(Modifier.height(4.dp))
    // Rows keep the input order, so the first TROPHY_ROWS winners are the ones shown.
    val top = winners.take(TROPHY_ROWS)
    for (trophy in top) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 7.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "\uD83C\uDFC6", fontSize = 18.sp)
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = trophy.competition,
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
                // The first listed season is shown as the last win. A null, empty or blank first
                // entry hides the line.
                val lastWon = trophy.winner
                    ?.seasons
                    ?.firstOrNull()
                    ?.takeIf { !it.isBlank() }
                if (lastWon != null) {
                    Text(
                        text = "Last won $lastWon",
                        color = Color.White.copy(alpha = 0.45f),
                        fontSize = 10.sp,
                    )
                }
            }
            Text(
                text = (trophy.winner?.count ?: 0).toString(),
                color = Color(0xFF22C10C),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.05f))
    }
    // With 9 winners, 6 rows are drawn and the hint reads "+3 more in the Trophies tab".
    if (winners.size > TROPHY_ROWS) {
        Text(
            text = "+${winners.size - TROPHY_ROWS} more in the Trophies tab",
            modifier = Modifier.padding(top = 8.dp),
            color = Color.White.copy(alpha = 0.5f),
            fontSize = 11.sp,
        )
    }
    Spacer(Modifier.height(18.dp))
}
