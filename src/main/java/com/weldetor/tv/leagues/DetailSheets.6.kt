package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * teamId is passed to the fixture and table cards. Every section below is guarded, so null league
 * and profile values give a partial view rather than an error.
 */
@Composable
private fun TeamOverview(
    league: StandingRow?, profile: TeamProfilePayload?, loading: Boolean,
    last5: List<FixtureItem> = emptyList(), next: List<FixtureItem> = emptyList(), teamId: Int = 0
) {
    Column(Modifier.verticalScroll(rememberScrollState()).fillMaxHeight(0.85f)) {
        // Next match card
        NextMatchCard(next, teamId)
        LastFiveStrip(last5, teamId)
        TeamTableCard(profile?.table, teamId)
        // League position + record block.
        if (league != null) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                StatBlock(label = "Position", value = "#${league.rank}", color = Color(0xFF22C10C))
                StatBlock(label = "Played", value = league.played.toString())
                StatBlock(label = "Points", value = league.points.toString(), color = Color(0xFF22C10C))
                // Only positive values get a "+". Zero prints as "0", and negatives keep their own
                // "-".
                StatBlock(label = "GD", value = if (league.gd > 0) "+${league.gd}" else league.gd.toString())
            }
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                StatBlock(label = "W", value = league.win.toString(), color = Color(0xFF4CAF50))
                StatBlock(label = "D", value = league.draw.toString(), color = Color(0xFF9E9E9E))
                StatBlock(label = "L", value = league.lose.toString(), color = Color(0xFFEF5350))
                StatBlock(label = "GF", value = league.gf.toString())
                StatBlock(label = "GA", value = league.ga.toString())
            }
            Spacer(Modifier.height(16.dp))
        }

        // Form string: prefer the statistics value if it's set,
        // else fall back to the league row.
        val form = profile?.statistics?.form.takeIf { !it.isNullOrBlank() } ?: league?.form
        if (!form.isNullOrBlank()) {
            SectionTitle("Recent form")
            Row {
                // At most the first 10 characters are drawn. Letters are upper-cased first, and
                // anything other than W, L or D gets a faint neutral tile.
                for (ch in form.take(10)) {
                    val color = when (ch.uppercaseChar()) {
                        'W' -> Color(0xFF4CAF50); 'L' -> Color(0xFFEF5350); 'D' -> Color(0xFF9E9E9E)
                        else -> Color.White.copy(alpha = 0.2f)
                    }
                    Box(
                        Modifier
                            .padding(end = 4.dp)
                            .size(26.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(color),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(ch.uppercaseChar().toString(), color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
        }

        // Season stats grid — only render when at least one fixture
        // has been played.
        val stats = profile?.statistics?.takeIf { it.fixtures.playedTotal > 0 }
        if (stats != null) {
            SectionTitle("Season stats")
            StatGridRow(
                "Clean sheets", stats.cleanSheets.toString(),
                "Failed to score", stats.failedToScore.toString()
            )
            StatGridRow(
                "Avg goals for",
                stats.goalsFor.average.ifBlank { "—" },
                "Avg goals against",
                stats.goalsAgainst.average.ifBlank { "—" }
            )
            StatGridRow(
                "Yellow cards", stats.cards.yellow.toString(),
                "Red cards", stats.cards.red.toString()
            )
            StatGridRow(
                "Win streak", stats.biggest.streakWins.toString(),
                "Loss streak", stats.biggest.streakLoses.toString()
            )
            if (!stats.formation.isBlank()) {
                // Blank strings fill the second cell so the grid row still gets its four
                // arguments.
                StatGridRow("Preferred formation", stats.formation, "", "")
            }
            Spacer(Modifier.height(16.dp))

            // Biggest results — up to four short strings.
            // Blank entries are hidden.
            val winHome = stats.biggest.winHome.takeUnless { it.isBlank() }
            val winAway = stats.biggest.winAway.takeUnless { it.isBlank() }
            val lossHome = stats.biggest.lossHome.takeUnless { it.isBlank() }
            val lossAway = stats.biggest.lossAway.takeUnless { it.isBlank() }
            // The list keeps a fixed order (home win, away win, home loss, away loss) and leaves
            // out any blank entry.
            val items = listOfNotNull(
                winHome?.let { "Biggest home win" to it },
                winAway?.let { "Biggest away win" to it },
                lossHome?.let { "Biggest home loss" to it },
                lossAway?.let { "Biggest away loss" to it },
            )
            // If all four are blank, the title is not shown either.
            if (items.isNotEmpty()) {
                SectionTitle("Biggest results this season")
                for ((label, value) in items) {
                    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        Text(label, Modifier.weight(1f), color = Color.White.copy(alpha = 0.55f), fontSize = 11.sp)
                        Text(value, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    }
                }
                Spacer(Modifier.height(12.dp))
            }

            // Goals-by-minute bucket chart.
            val goalsByBucket = stats.goalsFor.byMinute
            val goalsAgainstByBucket = stats.goalsAgainst.byMinute
            // The chart shows if either side has buckets. Any bucket missing from one map counts
            // as 0 for that side.
            if (goalsByBucket.isNotEmpty() || goalsAgainstByBucket.isNotEmpty()) {
                SectionTitle("Goals by minute")
                // Adding the two key sets removes duplicate buckets. Rows follow the goals-for
                // map's key order, with buckets that appear only in goals-against added after
                // them. Nothing is sorted.
                val keys = (goalsByBucket.keys +
                    goalsAgainstByBucket.keys).toList()
                for (bucket in keys) {
                    val goals = goalsByBucket[bucket] ?: 0
                    val ga = goalsAgainstByBucket[bucket] ?: 0
                    // Flooring the total at 1 avoids dividing by zero when a bucket has no goals
                    // either way. For example, 3 for and 1 against gives total 4, so the bar
                    // weights are 0.75 and 0.25.
                    val total = (goals + ga).coerceAtLeast(1)
                    Row(
                        Modifier.fillMaxWidth().padding(vertical = 3.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Adds minute marks, so "0-15" becomes "0'-15'".
                        Text(
                            bucket.replace("-", "'-") + "'",
                            Modifier.width(60.dp),
                            color = Color.White.copy(alpha = 0.55f),
                            fontSize = 10.sp
                        )
                        // Goals for (green bar)
                        Text(
                            goals.toString(),
                            Modifier.width(24.dp),
                            color = Color(0xFF4CAF50),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Row(Modifier.weight(1f).height(6.dp)) {
                            Box(
                                Modifier
                                    .weight((goals / total.toFloat()).coerceAtLeast(0.01f))
                                    .fillMaxHeight()
                                    .clip(RoundedCornerShape(3.dp))
                                    .background(Color(0xFF4CAF50))
                            )
                            Spacer(Modifier.width(2.dp))
                            // Goals against (red bar)
                            Box(
                                Modifier
                                    .weight((ga / total.toFloat()).coerceAtLeast(0.01f))
                                    .fillMaxHeight()
                                    .clip(RoundedCornerShape(3.dp))
                                    .background(Color(0xFFEF5350))
                            )
                        }
                        Text(
                            ga.toString(),
                            Modifier.width(24.dp),
                            color = Color(0xFFEF5350),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
        } else if (!loading && league == null) {
            // The empty-state text appears only once loading has finished and there is no league
            // row either. While loading, or when a league row exists, this section shows nothing.
            SectionTitle("Season stats")
            Text(
                "No stats for the current season yet.\nOpen the Squad tab for the full roster.",
                color = Color.White.copy(alpha = 0.55f), fontSize = 12.sp, lineHeight = 16.sp
            )
            Spacer(Modifier.height(8.dp))
        }

        // League / cup membership, trophies and stadium cards.
        LeaguesCard(profile?.leagues ?: emptyList())
        TrophiesCard(profile?.trophies ?: emptyList())
        StadiumCard(profile?.info?.venue)
        // The spinner appears only while loading and before statistics have arrived. The cards
        // above still render with whatever data is present.
        if (loading && profile?.statistics == null) {
            Spacer(Modifier.height(8.dp))
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(Modifier.size(20.dp), color = Color(0xFF22C10C), strokeWidth = 2.dp)
            }
        }
    }
}
