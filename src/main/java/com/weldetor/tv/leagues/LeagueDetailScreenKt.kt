/*
 * Renders the detail page for one football or cricket league, with a header, a row of tab chips
 * and a pull-to-refresh body whose content depends on the chosen tab. LeagueDetailScreen reads the
 * standings, leaders, follow and notification state from StandingsViewModel, and fixtures and
 * seasons from LeagueExtrasViewModel. It finds the league in those payloads by id and derives the
 * title, the subtitle and the list of visible tabs. Picking a team, player or season stores that
 * selection in remembered state, which opens the matching bottom sheet. The table composables
 * below share fixed column widths and the zone-colour helpers, so a row's colour strip and the
 * legend always agree.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.weldetor.tv.auth.AuthBottomSheet
import com.weldetor.tv.ui.component.TeamLogo
import java.util.Locale
import kotlin.math.abs

/**
 * Background for the page and for the season sheet; private to this file, while CARD and GOLD
 * below are internal so other composables in the module can reuse them.
 */
private val BG = Color(0xFF080F08)
internal val CARD = Color(0xFF14241A)
internal val GOLD = Color(0xFF22C10C)

/** League page with standings, fixtures, leaders and seasons of a football or cricket league. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeagueDetailScreen(
    sport: LeagueSport,
    leagueId: Int,
    onBack: () -> Unit,
    standingsVm: StandingsViewModel = hiltViewModel(),
    extras: LeagueExtrasViewModel = hiltViewModel()
) {
    // Each flow is observed as Compose state, so any new emission from either view model
    // recomposes the whole screen.
    val standingsPayload by standingsVm.payload.collectAsState()
    val cricketPayload by standingsVm.cricketPayload.collectAsState()
    val leadersPayload by standingsVm.leaders.collectAsState()
    val followed by standingsVm.followed.collectAsState()
    val loading by standingsVm.loading.collectAsState()
    val cricketLoading by standingsVm.cricketLoading.collectAsState()
    val fixtures by extras.fixtures.collectAsState()
    val fixturesLoading by extras.fixturesLoading.collectAsState()
    val seasons by extras.seasons.collectAsState()
    val seasonsLoading by extras.seasonsLoading.collectAsState()
    val seasonTable by extras.seasonTable.collectAsState()
    val seasonTableLoading by extras.seasonTableLoading.collectAsState()
    val seasonKnockout by extras.seasonKnockout.collectAsState()
    val seasonKnockoutLoading by extras.seasonKnockoutLoading.collectAsState()
    val error by standingsVm.error.collectAsState()
    val cricketError by standingsVm.cricketError.collectAsState()
    val fixturesError by extras.fixturesError.collectAsState()
    val seasonsError by extras.seasonsError.collectAsState()

    // Searches every football league in the payload for a matching tournamentId; this is null
    // while the payload is absent or when no league matches.
    val football = standingsPayload?.leagues?.values?.find { it.tournamentId == leagueId }
    // Cricket leagues are matched on leagueId instead of tournamentId.
    val cricket = cricketPayload?.leagues?.values?.find { it.leagueId == leagueId }
    // Leaders are keyed by the league id as a string, so 39 looks up the entry "39".
    val leaders = leadersPayload?.leagues?.get(leagueId.toString())
    // The Scorers and Assists tabs need both the football sport and a leaders entry for this
    // league.
    val showLeaders = sport == LeagueSport.FOOTBALL && leaders != null
    val key = followKey(sport, leagueId)
    // Follow state is a membership test of the sport-qualified key in the followed collection, and
    // the same key is passed to toggleFollow.
    val isFollowed = followed.contains(key)

    // True while the notification sheet is open.
    var showNotif by remember { mutableStateOf(false) }
    val signedIn by standingsVm.signedIn.collectAsState()
    // Action to run once the user has signed in through the auth sheet
    var pendingAuth by remember { mutableStateOf<(() -> Unit)?>(null) }

    // Football prefers tournamentName and falls back to leagueName when it is blank; the result is
    // then trimmed. Both sports give an empty title until their league is found.
    val title = when (sport) {
        LeagueSport.FOOTBALL -> football?.tournamentName?.ifBlank { football.leagueName }?.trim().orEmpty()
        LeagueSport.CRICKET -> cricket?.leagueName?.trim().orEmpty()
    }
    val logo = when (sport) {
        LeagueSport.FOOTBALL -> football?.leagueLogo.orEmpty()
        LeagueSport.CRICKET -> cricket?.leagueLogo.orEmpty()
    }
    // For football, country "England" and season 2023 give "England · 2023/24"; a season of 0 or
    // less and a blank country are dropped. Cricket always starts with "Cricket", and a non-blank
    // season such as "2024" gives "Cricket · 2024".
    val subtitle = when (sport) {
        LeagueSport.FOOTBALL -> listOfNotNull(
            football?.country?.trim()?.takeIf { it.isNotBlank() },
            football?.let { if (it.season > 0) "${it.season}/${(it.season + 1).toString().takeLast(2)}" else null }
        ).joinToString(" · ")
        LeagueSport.CRICKET -> listOfNotNull(
            "Cricket",
            cricket?.season?.takeIf { it.isNotBlank() }
        ).joinToString(" · ")
    }

    // Selected tab, starting on the table each time the screen enters composition.
    var tab by remember { mutableStateOf(DetailTab.TABLE) }
    // Team tapped in the football table, paired with its rank; non-null opens TeamProfileSheet.
    var selectedTeam by remember { mutableStateOf<Pair<StandingTeam, Int>?>(null) }
    var selectedPlayer by remember { mutableStateOf<PlayerLeader?>(null) }
    // Season id chosen in the Seasons tab; non-null opens the season sheet.
    var selectedSeason by remember { mutableStateOf<Int?>(null) }

    // Fixtures load as soon as a football league opens, because the Knockout tab's visibility
    // depends on them; cricket never loads fixtures.
    LaunchedEffect(leagueId, sport) {
        if (sport == LeagueSport.FOOTBALL) extras.loadFixtures(leagueId)
    }
    // Seasons load only once the Seasons tab is selected, and load again if the tab or the league
    // changes.
    LaunchedEffect(tab, leagueId) {
        if (tab == DetailTab.SEASONS) extras.loadSeasons(leagueId)
    }

    // Number of groups in the football table, or 0 when the league has not been found.
    val groupCount = football?.groups?.size ?: 0
    // The Knockout tab shows when hasKnockout accepts the fixtures or when the table has at least
    // two groups, so an eight-group table gets the tab before any fixtures arrive.
    val showKnockout = hasKnockout(fixtures) || groupCount >= 2
    // Cricket gets only the Table tab. Football always has Table, Fixtures and Seasons, Seasons
    // last; Scorers and Assists are added as a pair.
    val tabs = if (sport == LeagueSport.CRICKET) listOf(DetailTab.TABLE) else buildList {
        add(DetailTab.TABLE)
        add(DetailTab.FIXTURES)
        if (showKnockout) add(DetailTab.KNOCKOUT)
        if (showLeaders) {
            add(DetailTab.SCORERS)
            add(DetailTab.ASSISTS)
        }
        add(DetailTab.SEASONS)
    }
    // If the tab list loses the selected tab, for example when leaders disappear after a refresh,
    // selection falls back to Table so the body never shows a tab that has no chip.
    LaunchedEffect(tabs) {
        if (tab !in tabs) tab = DetailTab.TABLE
    }

    Column(Modifier.fillMaxSize().background(BG)) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back control is a 40dp circular hit area around the arrow icon.
            Box(
                Modifier.size(40.dp).clip(CircleShape).clickable { onBack() },
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
            // The logo and its spacer are both skipped when the URL is blank, so the title sits
            // flush against the back button.
            if (logo.isNotBlank()) {
                AsyncImage(model = logo, contentDescription = null, modifier = Modifier.size(30.dp))
                Spacer(Modifier.width(10.dp))
            }
            // The weighted title column takes the remaining width, which keeps the bell and the
            // follow pill at the right edge.
            Column(Modifier.weight(1f)) {
                Text(
                    title,
                    color = Color.White,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
                if (subtitle.isNotBlank()) {
                    Text(subtitle, color = Color.White.copy(alpha = 0.55f), fontSize = 11.sp)
                }
            }
            // Only football leagues offer notification settings.
            if (sport == LeagueSport.FOOTBALL) {
                val leagueNotif by standingsVm.leagueNotif.collectAsState()
                // The bell is tinted GOLD when this league has a non-empty list of selected
                // notification types.
                val notifOn = !leagueNotif[leagueId].isNullOrEmpty()
                Box(
                    Modifier.size(40.dp).clip(CircleShape).background(Color.White.copy(alpha = 0.1f))
                        .clickable {
                            // Signed-in users open the sheet directly; otherwise opening it is
                            // stored in pendingAuth and runs only after the auth sheet reports
                            // success.
                            if (signedIn) {
                                showNotif = true
                            } else {
                                pendingAuth = { showNotif = true }
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Default.Notifications,
                        contentDescription = "Notifications",
                        modifier = Modifier.size(18.dp),
                        tint = if (notifOn) GOLD else Color.White
                    )
                }
                Spacer(Modifier.width(8.dp))
            }
            // Follow uses the same deferral, and the lambda captures the title as it was when the
            // pill was tapped.
            ProfileFollowPill(isFollowed) {
                if (signedIn) {
                    standingsVm.toggleFollow(key, title)
                } else {
                    pendingAuth = { standingsVm.toggleFollow(key, title) }
                }
            }
        }
        HorizontalDivider(thickness = 0.5.dp, color = Color.White.copy(alpha = 0.08f))

        LazyRow(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Chip labels come from the enum names, so SCORERS is shown as "Scorers".
            items(tabs) { t ->
                TabChip(t.name.lowercase().replaceFirstChar { it.uppercase() }, tab == t) { tab = t }
            }
        }
        HorizontalDivider(thickness = 0.5.dp, color = Color.White.copy(alpha = 0.08f))

        // The spinner shows only on a first load with no payload yet; a reload with data already
        // present keeps the table on screen and relies on the pull indicator.
        val initialLoading = (sport == LeagueSport.FOOTBALL && loading && standingsPayload == null) ||
            (sport == LeagueSport.CRICKET && cricketLoading && cricketPayload == null)
        // && binds tighter than ||, so each sport is paired with its own lookup; the league counts
        // as missing whenever the lookup is null after the initial load.
        val missing = sport == LeagueSport.FOOTBALL && football == null ||
            sport == LeagueSport.CRICKET && cricket == null
        // Only the error flag of the current sport decides the missing-standings message.
        val hasError = sport == LeagueSport.FOOTBALL && error || sport == LeagueSport.CRICKET && cricketError
        // Any of the four loading flags shows the refresh indicator whatever the sport or tab; the
        // season sheet's loading flags are not part of it.
        val refreshing = loading || cricketLoading || fixturesLoading || seasonsLoading

        // A pull always reloads standings, which also covers leaders; the fixtures-based tabs and
        // the Seasons tab also reload their own data, passing true as the second argument.
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = {
                standingsVm.refresh()
                when (tab) {
                    DetailTab.FIXTURES, DetailTab.KNOCKOUT -> extras.loadFixtures(leagueId, true)
                    DetailTab.SEASONS -> extras.loadSeasons(leagueId, true)
                    else -> {}
                }
            },
            modifier = Modifier.fillMaxSize()
        ) {
            when (tab) {
                // The branches are checked in order: spinner first, then the missing message, then
                // the football table, then the cricket table.
                DetailTab.TABLE -> when {
                    initialLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = GOLD)
                    }
                    // Separates a failed load from a league that loaded without standings.
                    missing -> EmptyState(if (hasError) "Couldn't load standings" else "Standings not available")
                    sport == LeagueSport.FOOTBALL && football != null -> FootballTable(football) { team, rank ->
                        selectedTeam = team to rank
                    }
                    cricket != null -> CricketTable(cricket)
                }
                DetailTab.FIXTURES -> FixturesContent(fixtures, fixturesLoading, fixturesError)
                // The callback lets the knockout view switch the page back to the Table tab.
                DetailTab.KNOCKOUT -> KnockoutContent(fixtures, fixturesLoading, groupCount, fixturesError) { tab = DetailTab.TABLE }
                DetailTab.SCORERS -> LeaderList(leaders?.scorers.orEmpty(), false) { selectedPlayer = it }
                DetailTab.ASSISTS -> LeaderList(leaders?.assists.orEmpty(), true) { selectedPlayer = it }
                DetailTab.SEASONS -> SeasonsContent(seasons, seasonsLoading, seasonsError) { selectedSeason = it }
            }
        }
    }

    // Team sheet for a tapped row. League and season fall back to 0 when no football league is
    // found. Picking a player closes this sheet and opens the player sheet with a PlayerLeader
    // built from the player id alone.
    selectedTeam?.let { (team, _) ->
        TeamProfileSheet(
            team.id,
            team.name,
            team.logo,
            onDismiss = { selectedTeam = null },
            league = football?.externalLeagueId ?: 0,
            season = football?.season ?: 0,
            onSelect = { playerId ->
                selectedTeam = null
                selectedPlayer = PlayerLeader(playerId = playerId)
            }
        )
    }
    // The player sheet receives the selected leader together with the whole leaders entry for this
    // league.
    selectedPlayer?.let { leader ->
        PlayerDetailSheet(leader.playerId, leader, leaders, onDismiss = { selectedPlayer = null })
    }
    // The current notification types for this league, or an empty list, seed the sheet; changes go
    // to setLeagueNotif together with the sport.
    if (showNotif) {
        val leagueNotif by standingsVm.leagueNotif.collectAsState()
        NotificationSheet(
            leagueNotif[leagueId] ?: emptyList(),
            false,
            { types -> standingsVm.setLeagueNotif(leagueId, sport, types) },
            { showNotif = false }
        )
    }
    // The auth sheet stays open while an action is pending. Dismissing drops the action; on
    // success pendingAuth is cleared first, so the sheet leaves composition, and then the stored
    // action runs.
    pendingAuth?.let { action ->
        AuthBottomSheet(
            title,
            { pendingAuth = null },
            {
                pendingAuth = null
                action()
            }
        )
    }
    // Full-height sheet for one past season. The knockout toggle is remembered per season id, so
    // choosing another season starts again on its table view.
    selectedSeason?.let { seasonId ->
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        var showSeasonKnockout by remember(seasonId) { mutableStateOf(false) }
        // Dismissing clears both the selection and the view model's season table, so the next
        // season opened does not briefly show the previous table.
        ModalBottomSheet(
            onDismissRequest = {
                selectedSeason = null
                extras.clearSeasonTable()
            },
            modifier = Modifier.statusBarsPadding(),
            sheetState = sheetState,
            containerColor = BG
        ) {
            // The sheet triggers its own loads through these callbacks, which are bound to the
            // current league and the chosen season.
            SeasonDetailContent(
                leagueName = title,
                season = seasonId,
                groupCount = groupCount,
                showKnockout = showSeasonKnockout,
                onShowKnockoutChange = { showSeasonKnockout = it },
                table = seasonTable,
                tableLoading = seasonTableLoading,
                knockout = seasonKnockout,
                knockoutLoading = seasonKnockoutLoading,
                onLoadTable = { extras.loadSeasonTable(leagueId, seasonId) },
                onLoadKnockout = { extras.loadSeasonKnockout(leagueId, seasonId) }
            )
        }
    }
}

/**
 * A selected chip has a GOLD background with black text; an unselected chip uses CARD with white
 * text.
 */
@Composable
internal fun TabChip(text: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        Modifier.clip(RoundedCornerShape(20.dp))
            .background(if (selected) GOLD else CARD)
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 7.dp)
    ) {
        Text(
            text,
            color = if (selected) Color.Black else Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Each group gets a "Group N" label only when there are several groups, then a header, its rows
 * and a spacer. Row keys join group, team id and rank and must be unique across the whole list.
 */
@Composable
internal fun CricketTable(standings: CricketLeagueStandings) {
    LazyColumn(Modifier.fillMaxSize()) {
        standings.groups.forEachIndexed { index, rows ->
            if (standings.groups.size > 1) {
                item {
                    Text(
                        "Group ${index + 1}",
                        Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                        color = GOLD,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            item { CricketHeader() }
            items(rows, key = { "${it.group}-${it.team.id}-${it.rank}" }) { row ->
                CricketRow(row)
            }
            item { Spacer(Modifier.height(8.dp)) }
        }
        item { Spacer(Modifier.height(24.dp)) }
    }
}

/**
 * The zone legend is computed once per standings instance. Each row's strip colour comes from
 * footballZoneColor, and the legend follows the last group.
 */
@Composable
internal fun FootballTable(
    standings: LeagueStandings,
    onTeamClick: (StandingTeam, Int) -> Unit
) {
    val zoneLegend = remember(standings) { collectFootballZones(standings) }
    LazyColumn(Modifier.fillMaxSize()) {
        standings.groups.forEachIndexed { index, rows ->
            if (standings.groups.size > 1) {
                item {
                    Text(
                        "Group ${index + 1}",
                        Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                        color = GOLD,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            item { FootballHeader() }
            items(rows, key = { "${it.group}-${it.team.id}-${it.rank}" }) { row ->
                val zone = footballZoneColor(row.description)
                FootballRow(row, zone) { onTeamClick(row.team, row.rank) }
            }
            item { Spacer(Modifier.height(8.dp)) }
        }
        if (zoneLegend.isNotEmpty()) {
            item { ZoneLegend(zoneLegend) }
        }
        item { Spacer(Modifier.height(24.dp)) }
    }
}

/**
 * The 3dp strip is transparent when the row has no zone. Cell widths match FootballHeader, and
 * goal difference is shown as "+3", "0" or "-2".
 */
@Composable
private fun FootballRow(row: StandingRow, zoneColor: Color?, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onClick() }.height(44.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier.width(3.dp).height(44.dp).background(zoneColor ?: Color.Transparent)
        )
        Text(
            "${row.rank}",
            Modifier.width(20.dp),
            color = Color.White.copy(alpha = 0.75f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Row(
            Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (row.team.logo.isNotBlank()) {
                TeamLogo(row.team.logo, size = 20.dp)
                Spacer(Modifier.width(6.dp))
            }
            Text(
                row.team.name,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
        }
        DCell("${row.played}", 22.dp)
        DCell("${row.win}", 22.dp)
        DCell("${row.draw}", 22.dp)
        DCell("${row.lose}", 22.dp)
        DCell(if (row.gd > 0) "+${row.gd}" else "${row.gd}", 26.dp)
        Text(
            "${row.points}",
            Modifier.width(28.dp),
            color = GOLD,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.width(6.dp))
        FormDots(row.form, Modifier.width(60.dp))
    }
    HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.05f))
}

/**
 * Column labels and widths mirror the data cells in FootballRow, so a change to one must be made
 * in the other.
 */
@Composable
internal fun FootballHeader() {
    Row(
        Modifier.fillMaxWidth().background(CARD).padding(start = 11.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HCell("#", 20.dp)
        Text(
            "Team",
            Modifier.weight(1f),
            color = Color.White.copy(alpha = 0.5f),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
        HCell("P", 22.dp); HCell("W", 22.dp); HCell("D", 22.dp); HCell("L", 22.dp)
        HCell("GD", 26.dp); HCell("Pts", 28.dp)
        Spacer(Modifier.width(6.dp))
        Text(
            "Form",
            Modifier.width(60.dp),
            color = Color.White.copy(alpha = 0.5f),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A row is marked when its description contains any of the listed words, ignoring case; "Playoffs"
 * matches through "play". The team code is shown, falling back to the name when the code is blank.
 */
@Composable
internal fun CricketRow(row: CricketStandingRow) {
    val isQualZone = listOf("play", "qualif", "final", "super").any {
        row.description.contains(it, ignoreCase = true)
    }
    val qualColor = if (isQualZone) Color(0xFF2E7D32) else Color.Transparent
    // Cell widths match CricketHeader.
    Row(
        Modifier.fillMaxWidth().height(44.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.width(3.dp).height(44.dp).background(qualColor))
        Text(
            "${row.rank}",
            Modifier.width(20.dp),
            color = Color.White.copy(alpha = 0.75f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            if (row.team.logo.isNotBlank()) {
                TeamLogo(row.team.logo, size = 20.dp)
                Spacer(Modifier.width(6.dp))
            }
            Text(
                row.team.code.ifBlank { row.team.name },
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
        }
        DCell("${row.played}", 20.dp)
        DCell("${row.win}", 20.dp)
        DCell("${row.lose}", 20.dp)
        DCell("${row.nr}", 22.dp)
        Text(
            "${row.points}",
            Modifier.width(28.dp),
            color = GOLD,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // Net run rate gets an explicit sign and two decimals, as done in formatNrr.
        DCell(formatNrr(row.nrr), 40.dp)
    }
    HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.05f))
}

/**
 * Column labels and widths mirror the data cells in CricketRow.
 */
@Composable
internal fun CricketHeader() {
    Row(
        Modifier.fillMaxWidth().background(CARD).padding(start = 11.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HCell("#", 20.dp)
        Text(
            "Team",
            Modifier.weight(1f),
            color = Color.White.copy(alpha = 0.5f),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
        HCell("M", 20.dp); HCell("W", 20.dp); HCell("L", 20.dp); HCell("NR", 22.dp)
        HCell("Pts", 28.dp); HCell("NRR", 40.dp)
    }
}

@Composable
private fun HCell(text: String, width: Dp) {
    Text(
        text,
        Modifier.width(width),
        color = Color.White.copy(alpha = 0.5f),
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun DCell(text: String, width: Dp) {
    Text(
        text,
        Modifier.width(width),
        color = Color.White.copy(alpha = 0.78f),
        fontSize = 11.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * Non-letters are removed before the last five are taken, so "W-D-L-W-W-L" becomes "DLWWL".
 * Letters are compared in upper case, and anything other than W or L gets the third colour.
 */
@Composable
private fun FormDots(form: String, modifier: Modifier = Modifier) {
    // Only the last five results are shown
    val results = form.filter { it.isLetter() }.takeLast(5)
    Row(
        modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        results.forEach { c ->
            val color = when (c.uppercaseChar()) {
                'L' -> Color(0xFFE53935)
                'W' -> Color(0xFF43A047)
                else -> Color(0xFF9E9E9E)
            }
            Box(
                Modifier.padding(horizontal = 1.dp).size(10.dp).clip(CircleShape).background(color)
            )
        }
    }
}

/**
 * An empty list shows the empty state and returns early. Ranks come from list position, not from
 * the data, so tied players still get consecutive numbers. Keys use playerId, which must be unique
 * in the list.
 */
@Composable
internal fun LeaderList(
    list: List<PlayerLeader>,
    assists: Boolean,
    onSelect: (PlayerLeader) -> Unit
) {
    if (list.isEmpty()) {
        EmptyState("No data yet")
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Text(
                if (assists) "Assists" else "Goals",
                Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                color = Color.White.copy(alpha = 0.5f),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
        }
        itemsIndexed(list, key = { _, p -> p.playerId }) { index, p ->
            Row(
                Modifier.fillMaxWidth().clickable { onSelect(p) }.padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "${index + 1}",
                    Modifier.width(24.dp),
                    color = Color.White.copy(alpha = 0.75f),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.width(8.dp))
                Column(Modifier.weight(1f)) {
                    Text(
                        p.name.orEmpty(),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1
                    )
                    Text(
                        p.team.name,
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 10.sp,
                        maxLines = 1
                    )
                }
                Text(
                    "${if (assists) p.assists else p.goals}",
                    color = GOLD,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.05f))
        }
    }
}

@Composable
internal fun EmptyState(text: String) {
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp)
    }
}

/**
 * Builds one legend entry per distinct zone label, in first-seen order across all groups. Rows
 * without a zone colour are skipped, and a label keeps the colour of the first row that produced
 * it.
 */
private fun collectFootballZones(standings: LeagueStandings): List<Pair<Color, String>> {
    val seen = linkedMapOf<String, Pair<Color, String>>()
    standings.groups.flatten().forEach { row ->
        val c = footballZoneColor(row.description) ?: return@forEach
        val label = footballZoneLabel(row.description)
        seen.putIfAbsent(label, Pair(c, label))
    }
    return seen.values.toList()
}

/**
 * The checks run in order and the first match wins, so "Champions League Qualification" takes the
 * Champions League colour, not the qualif one. Locale.ROOT keeps lowercasing independent of the
 * device language.
 */
internal fun footballZoneColor(description: String): Color? {
    val d = description.lowercase(Locale.ROOT)
    return when {
        d.contains("relegation") -> Color(0xFFE53935)
        d.contains("champions league") -> Color(0xFF2E7D32)
        d.contains("europa") -> Color(0xFF1E88E5)
        d.contains("conference") -> Color(0xFF00897B)
        d.contains("promotion") -> Color(0xFF2E7D32)
        d.contains("play") || d.contains("qualif") -> Color(0xFF7E57C2)
        else -> null
    }
}

/**
 * Follows the same order as footballZoneColor so each label pairs with its colour. Other
 * descriptions drop any text from " (" onward, so "Playoffs (Round 1)" gives "Playoffs", and a
 * blank result becomes "Qualification".
 */
private fun footballZoneLabel(description: String): String {
    val d = description.lowercase(Locale.ROOT)
    return when {
        d.contains("relegation") -> "Relegation"
        d.contains("champions league") -> "Champions League"
        d.contains("europa") -> "Europa League"
        d.contains("conference") -> "Conference League"
        d.contains("promotion") -> "Promotion"
        else -> description.substringBefore(" (").trim().ifBlank { "Qualification" }
    }
}

/**
 * Lists each zone as a coloured dot beside its label, in the order given.
 */
@Composable
internal fun ZoneLegend(list: List<Pair<Color, String>>) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        list.forEach { (color, label) ->
            Row(Modifier.padding(vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(10.dp).clip(CircleShape).background(color))
                Spacer(Modifier.width(8.dp))
                Text(label, color = Color.White.copy(alpha = 0.7f), fontSize = 11.sp)
            }
        }
    }
}

/**
 * The sign is written by hand and the absolute value formatted with Locale.US for a dot separator:
 * 0.4567 gives "+0.46", -1.234 gives "-1.23", 0.0 gives "+0.00" and -0.001 gives "-0.00".
 */
private fun formatNrr(n: Double): String =
    "${if (n >= 0) "+" else "-"}${"%.2f".format(Locale.US, abs(n))}"
