/*
 * Shows one coach's profile in a modal bottom sheet. The header has the photo, name, age and
 * nationality, current team and birth details. Below it, a scrolling list shows career steps, then
 * trophies split into wins grouped by league and all other placings. Everything comes from the
 * `coach` and `coachLoading` flows on `vm.repo`. The repo is cleared and reloaded whenever
 * `coachId` changes, and cleared again on dismiss, so an earlier coach's data is not shown.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.weldetor.tv.ui.component.TeamLogo

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoachDetailSheet(
    coachId: Int,
    onDismiss: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val vm: ProfileVm = hiltViewModel()
    // Each emission recomposes the sheet, and `payload` is null until a coach has been loaded or
    // after a clear.
    val payload by vm.repo.coach.collectAsState()
    val loading by vm.repo.coachLoading.collectAsState()

    // Keyed on `coachId`, so this runs again when the id changes. Clearing first drops the
    // previous coach before the new load. Ids of zero or below skip the load, so the sheet shows
    // only the "Coach" placeholder with empty lists.
    LaunchedEffect(coachId) {
        vm.repo.clearCoach()
        if (coachId > 0) vm.repo.loadCoach(coachId)
    }

    // On dismiss, the repo is cleared before the caller is told, so the next opening starts from
    // an empty payload.
    ModalBottomSheet(
        onDismissRequest = { vm.repo.clearCoach(); onDismiss() },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Color(0xFF0D1F0D),
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            // `c` stays null while `payload` is null, so every header field below is read through
            // a null-safe path.
            val c = payload?.profile

            // Header
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The photo and its spacer appear together, so without a photo the text column
                // starts at the left edge.
                if (c?.photo != null && !c.photo.isBlank()) {
                    TeamLogo(
                        url = c.photo,
                        size = 72.dp,
                    )
                    Spacer(Modifier.width(16.dp))
                }
                Column(modifier = Modifier.weight(1f)) {
                    // Falls back to "Coach" when the name is null or blank.
                    Text(
                        c?.name?.takeIf { !it.isBlank() } ?: "Coach",
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The separator is added only when something is already in the builder. Age 52
                    // with nationality "Spain" gives "Age 52 · Spain". Age 0 with "Spain" gives
                    // just "Spain". Neither gives "", which the check below hides.
                    val sub = buildString {
                        c?.age?.takeIf { it > 0 }?.let { append("Age $it") }
                        c?.nationality?.takeIf { !it.isBlank() }?.let {
                            if (isNotEmpty()) append(" · ")
                            append(it)
                        }
                    }
                    if (!sub.isBlank()) {
                        Text(sub, color = Color.White.copy(alpha = 0.6f), fontSize = 11.sp)
                    }
                    val team = c?.teamName
                    if (team != null && !team.isBlank()) {
                        Row(modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                            // The small crest is drawn only when a non-blank logo exists, and the
                            // team name is shown either way.
                            val teamLogo = c?.teamLogo
                            if (teamLogo != null && !teamLogo.isBlank()) {
                                TeamLogo(url = c?.teamLogo, size = 16.dp)
                                Spacer(Modifier.width(4.dp))
                            }
                            Text(
                                "Currently: ${c?.teamName}",
                                color = Color(0xFF22C10C),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                    // The birthplace is appended only when not blank, giving "Born <birthdate> ·
                    // <birthplace>" or just "Born <birthdate>".
                    if (c?.birthdate != null && !c.birthdate.isBlank()) {
                        val bp = if (!c.birthplace.isBlank()) " · ${c.birthplace}" else ""
                        Text("Born ${c.birthdate}$bp", color = Color.White.copy(alpha = 0.45f), fontSize = 10.sp)
                    }
                }
            }

            Spacer(Modifier.height(20.dp))

            // The spinner shows only while loading with no payload yet. If a payload is already
            // present during a load, its content stays visible without a spinner.
            if (loading && payload == null) {
                Box(modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color(0xFF22C10C), strokeWidth = 2.dp)
                }
            }

            // A missing payload turns into empty lists, so the LazyColumn emits no items.
            val trophies = payload?.trophies ?: emptyList()
            val career = payload?.career ?: emptyList()

            // Limits the list to 78% of the height available to it.
            LazyColumn(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.78f)) {
                // Career section
                if (career.isNotEmpty()) {
                    // The heading is emitted as its own item, and only when at least one career
                    // step exists.
                    item { Text("Career", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
                    items(career) { step ->
                        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                            if (!step.team.logo.isBlank()) {
                                TeamLogo(url = step.team.logo, size = 32.dp)
                                Spacer(Modifier.width(12.dp))
                            }
                            Column(modifier = Modifier.weight(1f)) {
                                Text(step.team.name, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                                // `take(7)` keeps the first seven characters. A year-month-day
                                // string such as "YYYY-MM-DD" becomes "YYYY-MM", and shorter
                                // strings pass through unchanged.
                                val start = step.start.take(7)
                                val end = step.end.take(7)
                                // A blank start shows "—" and a blank end shows "present", so an
                                // open-ended step reads "YYYY-MM – present".
                                val period = "${if (start.isBlank()) "—" else start} – ${if (end.isBlank()) "present" else end}"
                                Text(period, color = Color.White.copy(alpha = 0.5f), fontSize = 10.sp)
                            }
                        }
                        // The divider sits inside the per-item block, so it follows every career
                        // row, including the last.
                        HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.05f))
                    }
                }

                if (trophies.isNotEmpty()) {
                    // Matching is case-insensitive on the exact word "Winner". Every other `place`
                    // value goes into `others`, so the second heading counts all non-winning
                    // entries, not only second places.
                    val winners = trophies.filter { it.place.equals("Winner", ignoreCase = true) }
                    val others = trophies.filter { !it.place.equals("Winner", ignoreCase = true) }

                    if (winners.isNotEmpty()) {
                        item {
                            Text(
                                "🏆  Winner (${winners.size})",
                                modifier = Modifier.padding(top = 14.dp, bottom = 6.dp),
                                color = Color(0xFF22C10C),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 1.sp,
                            )
                        }
                        // One row per league, with the number of titles won there
                        val groupedW = winners.groupBy { it.league }
                        // `groupBy` keeps leagues in order of first appearance. For example, three
                        // wins, two in league A and one in B, give the header "(3)" followed by
                        // rows "A ×2" and "B ×1".
                        items(groupedW.entries.toList()) { (league, list) ->
                            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp), verticalAlignment = Alignment.CenterVertically) {
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(league, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                                    // Groups from `groupBy` are never empty, so the country is
                                    // taken from the group's first trophy. Other trophies in the
                                    // same league may carry a different country that is not shown.
                                    Text(list.firstOrNull()?.country ?: "", color = Color.White.copy(alpha = 0.45f), fontSize = 10.sp)
                                }
                                Box(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(12.dp))
                                        .background(Color(0xFF22C10C))
                                        .padding(horizontal = 8.dp, vertical = 3.dp),
                                ) {
                                    // The badge count is the number of winning trophies in that
                                    // league.
                                    Text("×${list.size}", color = Color.Black, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                                }
                            }
                        }
                    }

                    if (others.isNotEmpty()) {
                        item {
                            Text(
                                "Runners-up (${others.size})",
                                modifier = Modifier.padding(top = 12.dp, bottom = 4.dp),
                                color = Color.White.copy(alpha = 0.55f),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 1.sp,
                            )
                        }
                        // Non-winning trophies are not grouped: each gets its own row with its
                        // season and place.
                        items(others) { trophy ->
                            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
                                Text(trophy.league, modifier = Modifier.weight(1f), color = Color.White, fontSize = 11.sp)
                                Text(
                                    "${trophy.season} · ${trophy.place}",
                                    color = Color.White.copy(alpha = 0.55f),
                                    fontSize = 10.sp,
                                )
                            }
                        }
                    }
                }
            }

            // Adds bottom space after the height-limited list.
            Spacer(Modifier.height(24.dp))
        }
    }
}
