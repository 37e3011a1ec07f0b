/*
 * Lays out the body of a team detail sheet: a header with crest, name and subtitle lines, then a
 * row of tab pills, then the content for the selected tab. Header fields come from the loaded
 * profile and fall back to the standing's team data while the profile is null. The caller owns the
 * tab state: the pills write it and the content branch reads it.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.ui.SheetWhiteStatusBar
import com.weldetor.tv.ui.component.TeamLogo

@Composable
fun ColumnScope.TeamDetailSheetContent(
    team: StandingTeam,
    row: StandingRow,
    standings: LeagueStandings?,
    profile: State<TeamProfilePayload?>,
    loading: State<Boolean>,
    tab: MutableState<TeamTab>,
    onPlayerClick: (SquadPlayer) -> Unit,
) {
    SheetWhiteStatusBar()
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Crest
            val logo = team.logo.ifBlank { profile.value?.info?.logo ?: "" }
            if (logo.isNotBlank()) {
                TeamLogo(url = logo, size = 64.dp)
                Spacer(Modifier.width(16.dp))
            }

            // Name + country + founded
            Column(modifier = Modifier.weight(1f)) {
                // Shows the profile name unless it is null or blank, otherwise the standing's team
                // name, so the header has a title before the profile loads.
                Text(
                    profile.value?.info?.name?.ifBlank { null } ?: team.name,
                    color = Color.White,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                )

                val info = profile.value?.info
                // Joins country, founding year and tournament name, adding " · " only when text
                // already precedes; e.g. country Spain, founded 1902 and tournament Liga give
                // "Spain · Est. 1902 · Liga", and with only standings it is just the tournament
                // name.
                val sub = buildString {
                    info?.country?.ifBlank { null }?.let { append(it) }
                    info?.founded?.toInt()?.let {
                        if (isNotEmpty()) append(" · ")
                        append("Est. $it")
                    }
                    // League name as context
                    standings?.let {
                        if (isNotEmpty()) append(" · ")
                        append(it.tournamentName)
                    }
                }
                if (sub.isNotBlank()) {
                    Text(sub, color = Color.White.copy(alpha = 0.6f), fontSize = 11.sp)
                }

                // Venue line
                info?.venue?.takeIf { it.name.isNotBlank() }?.let { venue ->
                    Spacer(Modifier.height(2.dp))
                    // The capacity suffix and the city part are each dropped when absent, so a
                    // venue with only a name renders as the icon and that name.
                    val capacity = venue.capacity?.toInt()?.let { " · cap. $it" } ?: ""
                    Text(
                        "🏟  ${venue.name}${if (venue.city.isNotBlank()) " · ${venue.city}" else ""}$capacity",
                        color = Color.White.copy(alpha = 0.45f),
                        fontSize = 10.sp,
                    )
                }
            }
        }

        Spacer(Modifier.height(14.dp))

        // Tab pills
        val hasSquad = !profile.value?.squad.isNullOrEmpty()
        // Read once so the pill highlight and the content branch below use the same tab value.
        val currentTab = tab.value

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TabPill("Overview", currentTab == TeamTab.OVERVIEW) {
                tab.value = TeamTab.OVERVIEW
            }

            if (hasSquad) {
                Spacer(Modifier.width(8.dp))
                val squad = profile.value?.squad
                TabPill("Squad (${squad?.size ?: 0})", currentTab == TeamTab.SQUAD) {
                    tab.value = TeamTab.SQUAD
                }
            }
        }

        Spacer(Modifier.height(12.dp))

        // Tab content
        when (currentTab) {
            TeamTab.OVERVIEW -> TeamOverview(row = row, profile = profile.value, loading = loading.value)
            TeamTab.SQUAD -> TeamSquadList(players = profile.value?.squad ?: emptyList(), onPlayerClick = onPlayerClick)
            else -> TeamOverview(row = row, profile = profile.value, loading = loading.value)
        }

        Spacer(Modifier.height(24.dp))
    }
}
