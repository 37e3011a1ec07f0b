package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
private fun StatGridRow(
    label1: String,
    value1: String,
    label2: String,
    value2: String,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
    ) {
        Column(Modifier.weight(1f)) {
            Text(label1, color = Color.White.copy(alpha = 0.55f), fontSize = 10.sp)
            Text(value1, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
        // The second column is only shown when it has a label.
        if (label2.isNotBlank()) {
            // Both columns use weight 1, so two columns split the row evenly. A lone first column
            // takes the full width.
            Column(Modifier.weight(1f)) {
                Text(label2, color = Color.White.copy(alpha = 0.55f), fontSize = 10.sp)
                Text(
                    value2,
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

@Composable
private fun StatBlock(label: String, value: String, accent: Color = Color.White) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = accent, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
        Spacer(Modifier.height(2.dp))
        Text(
            label,
            color = Color.White.copy(alpha = 0.55f),
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.8.sp,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
internal fun TabPill(label: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (selected) Color(0xFF22C10C) else Color(0xFF14241A))
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 7.dp),
    ) {
        Text(
            label,
            color = if (selected) Color.Black else Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamDetailSheet(
    team: StandingTeam,
    standings: LeagueStandings?,
    row: StandingRow?,
    onDismiss: () -> Unit,
    onAddFavorite: (Int) -> Unit = {},
) {
    // With partial expansion skipped, the sheet opens straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val vm: ProfileVm = viewModel()
    val teamState by vm.repo.team.collectAsState()
    val teamLoading by vm.repo.teamLoading.collectAsState()
    var tab by remember { mutableStateOf(TeamTab.OVERVIEW) }

    // Reload the team profile whenever the team or its league changes.
    LaunchedEffect(team.id, standings?.externalLeagueId) {
        // Clearing first keeps the previous team's profile off screen. When the id is not positive
        // or there are no standings, nothing loads, so the profile stays cleared.
        vm.repo.clearTeam()
        if (team.id > 0 && standings != null) {
            vm.repo.loadTeam(team.id, standings.externalLeagueId, standings.season)
        }
    }

    // Dismissal also clears the repository's team state, so the next sheet does not start from
    // this team's profile.
    ModalBottomSheet(
        onDismissRequest = {
            vm.repo.clearTeam()
            onDismiss()
        },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Color(0xFF0D1F0D),
    ) {
        // The column scrolls because the squad list has no fixed length.
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Text(team.name, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            if (standings != null) {
                Text(standings.leagueName, color = Color.White.copy(alpha = 0.55f), fontSize = 12.sp)
            }
            Spacer(Modifier.height(16.dp))

            // A position of 0 or less hides the whole standings block, including the grid rows
            // below it.
            if (row != null && row.position > 0) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    StatBlock("Position", "#${row.position}")
                    StatBlock("Points", row.points.toString())
                    StatBlock("Played", row.played.toString())
                }
                Spacer(Modifier.height(12.dp))
                StatGridRow("Wins", row.wins.toString(), "Draws", row.draws.toString())
                // Only positive values get an explicit sign. For example, 3 shows as "+3", -2
                // keeps its own minus as "-2", and 0 shows as "0".
                StatGridRow("Losses", row.losses.toString(), "Goal Diff", "${if (row.gd > 0) "+" else ""}${row.gd}")
                StatGridRow("Scored", row.gf.toString(), "Against", row.ga.toString())
                // A blank second label hides the second column, so the form string gets a single
                // column.
                StatGridRow("Form", row.form, "", "")
                Spacer(Modifier.height(16.dp))
            }

            // Copied into a local because a delegated state property cannot be smart-cast. This
            // lets the null checks below narrow it.
            val payload = teamState
            when {
                // Matches the guard in the effect above: no load runs for these ids, so a message
                // replaces the loading text that would otherwise never resolve.
                team.id <= 0 -> Text(
                    "No stat center is available for this team.",
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 14.sp,
                )
                // The loading text shows only while nothing is cached. A payload that is already
                // present stays visible during a reload.
                teamLoading && payload == null -> {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        Text("Loading team...", color = Color.White.copy(alpha = 0.55f), fontSize = 13.sp)
                    }
                }
                else -> {
                    val profile = payload?.team
                    if (payload == null || profile == null) {
                        Text(
                            "No profile is available for this team.",
                            color = Color.White.copy(alpha = 0.55f),
                            fontSize = 14.sp,
                        )
                    } else {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            TabPill(
                                "Overview",
                                tab == TeamTab.OVERVIEW,
                            ) { tab = TeamTab.OVERVIEW }
                            // The Squad pill appears only when there are members to list.
                            if (payload.squad.isNotEmpty()) {
                                TabPill(
                                    "Squad",
                                    tab == TeamTab.SQUAD,
                                ) { tab = TeamTab.SQUAD }
                            }
                        }
                        Spacer(Modifier.height(12.dp))
                        when (tab) {
                            TeamTab.OVERVIEW -> {
                                // A null or blank venue shows no row at all, so the overview can
                                // be empty.
                                profile.venue?.takeIf { it.isNotBlank() }?.let { venue ->
                                    StatGridRow("Venue", venue, "", "")
                                }
                            }
                            TeamTab.SQUAD -> {
                                payload.squad.forEach { member ->
                                    Text(member.name, color = Color.White, fontSize = 13.sp)
                                    Spacer(Modifier.height(4.dp))
                                }
                            }
                        }
                    }
                }
            }

            Spacer(Modifier.height(16.dp))
            // This pill is always drawn unselected and acts only as a button.
            TabPill("Follow team", false) { onAddFavorite(team.id) }
        }
    }
}
