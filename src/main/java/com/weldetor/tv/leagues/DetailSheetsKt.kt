/*
 * Builds the modal bottom sheets and tab bodies for player and team profiles, a notification-type
 * picker and a ranking sheet, along with the small rows and cards they share. Each top-level sheet
 * gets a ProfileVm from Hilt, clears the repository's cached payload for its subject, then starts
 * a load keyed on the ids it was given, and collects the repository's StateFlows so the UI redraws
 * as the payload and loading flags change. Dismissing a sheet clears that cache again, so the next
 * sheet starts empty instead of showing the previous subject. Tab composables take lists that are
 * already loaded plus a loading flag, and choose between a spinner, an empty message and the
 * content. Follow and notification actions that need an account are parked as a callback in a
 * pending state; the auth sheet is shown while it is set and runs the callback after sign-in.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.weldetor.tv.R
import com.weldetor.tv.auth.AuthBottomSheet
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.sp
import java.util.Locale
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.text.style.TextAlign
import com.weldetor.tv.ui.component.TeamLogo
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.statusBarsPadding
import java.text.SimpleDateFormat
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.lazy.rememberLazyListState

/**
 * Player profile sheet. It owns all the state, starts the load and passes everything to
 * PlayerDetailSheetContent, which draws the body. The name and photo shown fall back from the
 * loaded profile to the leader entry to the caller's fallback strings, so something can be drawn
 * before the load ends. The sheet can also open a notification picker and the auth sheet on top of
 * itself, and both are driven by state held here. A playerId of 0 or less never triggers a load,
 * so only the fallbacks are ever shown in that case.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerDetailSheet(
    playerId: Int,
    leader: PlayerLeader? = null,
    leaders: LeagueLeaders? = null,
    fallbackName: String = "",
    fallbackPhoto: String = "",
    sport: String = "Football",
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no half-open
    // stop in between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // With no key, hiltViewModel returns the instance held by the nearest ViewModelStoreOwner.
    // Sheets shown under the same owner therefore share one ProfileVm and its repo flows, which is
    // why each sheet clears the repo payload before it loads and again when it is dismissed.
    val vm: ProfileVm = hiltViewModel()
    // The player payload and its loading flag stay as State objects instead of delegated values
    // because they are passed on to PlayerDetailSheetContent, which reads .value itself.
    val playerPayload = vm.repo.player.collectAsState()
    val playerLoading = vm.repo.playerLoading.collectAsState()
    val favoriteKeys by vm.favoriteKeys.collectAsState()
    val signedIn = vm.signedIn.collectAsState()
    // Holds an action that waits for sign-in. While it is non-null, the AuthBottomSheet at the end
    // of this function is composed.
    val pendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    // The selected tab survives recomposition but resets to STATS each time the sheet enters
    // composition again.
    val selectedTab = remember { mutableStateOf(PlayerTab.STATS) }

    // The effect restarts, and the previous run is cancelled, whenever the player id or the
    // leaders' season changes. Each run clears first, so the old player's payload is never shown
    // under a new id while the new one loads.
    LaunchedEffect(playerId, leaders?.season) {
        vm.repo.clearPlayer()
        // An id of 0 or less only clears the payload. The payload then stays null and the header
        // uses the leader or fallback values.
        if (playerId > 0) {
            // A null leaders, or a season of 0 or less, falls back to the current calendar year
            // taken from the device's default time zone.
            val season = leaders?.season?.takeIf { it > 0 }
                ?: java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
            vm.repo.loadPlayer(playerId, season)
        }
    }

    // The profile is null until the load finishes, and while it is null every name and photo
    // lookup below moves on to the next source.
    val profile = playerPayload.value?.profile
    // Blank strings count as missing at every step. For example, a blank profile name with leader
    // name "X" gives "X"; if all three are blank the result is the empty string.
    val name = profile?.name?.takeIf { it.isNotBlank() }
        ?: leader?.name?.takeIf { it.isNotBlank() }
        ?: fallbackName.takeIf { it.isNotBlank() }
        ?: ""
    val photo = profile?.photo?.takeIf { it.isNotBlank() }
        ?: leader?.photo?.takeIf { it.isNotBlank() }
        ?: fallbackPhoto.takeIf { it.isNotBlank() }
        ?: ""
    // Followed players are stored as string keys of the form "player:<id>", so for id 7 the key
    // looked up is "player:7". Team sheets use a "teamext:" prefix instead.
    val isFollowed = ("player:$playerId") in favoriteKeys

    // The map goes from player id to the list of enabled notification types. A missing entry is
    // read as an empty list, so the flag passed to the content is false.
    val notifEnabled by vm.playerNotif.collectAsState()
    val followedTypes = notifEnabled[playerId] ?: emptyList()
    // The content sets this flag. When it is true and the id is positive, the NotificationSheet
    // below is composed.
    val showNotif = remember { mutableStateOf(false) }

    // The payload is cleared before onDismiss is called, so a later open under the same ViewModel
    // starts from null even before its own effect has run.
    ModalBottomSheet(
        onDismissRequest = {
            vm.repo.clearPlayer()
            onDismiss()
        },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Color(0xFF0D1F0D),
    ) {
        // When no leader is given, a PlayerLeader built from the id alone is passed, so the
        // content always receives a non-null leader. The arguments are positional and must stay in
        // the order PlayerDetailSheetContent declares.
        PlayerDetailSheetContent(playerPayload, leader ?: PlayerLeader(playerId = playerId), profile, photo, playerId, signedIn, isFollowed, vm, name, sport, showNotif, pendingAction, followedTypes.isNotEmpty(), selectedTab, playerLoading)
    }

    // Notification type picker for this player; confirming saves the chosen types.
    if (showNotif.value && playerId > 0) {
        // Reads the same map entry as followedTypes, so a missing entry again gives an empty list.
        val stored = notifEnabled[playerId] ?: emptyList()
        // The arguments are positional: the current types, cricket = false, the save callback, the
        // dismiss callback, and player = true, which selects the player option list. On save, the
        // name, photo and sport are stored along with the types.
        NotificationSheet(
            stored,
            false,
            { types ->
                vm.setPlayerNotif(playerId, types, name, photo, sport)
            },
            { showNotif.value = false },
            true,
        )
    }

    // Gated follow → hand off to the auth sheet, resume on sign-in.
    pendingAction.value?.let { pending ->
        AuthBottomSheet(
            name,
            { pendingAction.value = null },
            {
                // The pending action is cleared before it runs, which removes the auth sheet from
                // composition, and the action is taken from the local copy so it still runs once.
                pendingAction.value = null
                pending()
            },
        )
    }
}

/**
 * Player trophies tab. An empty list shows a spinner while loading and a "No trophies" text
 * otherwise. A non-empty list is split into winning placings, grouped by league with counts, and
 * every other placing, listed one row per trophy.
 */
@Composable
internal fun PlayerTrophiesTab(trophies: List<Trophy>, loading: Boolean) {
    if (trophies.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color(4280467724L),
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = "No trophies",
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 13.sp
                )
            }
        }
    } else {
        // Winners are grouped by league; other placings are listed one by one.
        val wins = trophies.filter { it.place.equals("Winner", ignoreCase = true) }
        // Both filters use the same case-insensitive test, so every trophy lands in exactly one
        // list; "winner" and "WINNER" both count as wins.
        val others = trophies.filter { !it.place.equals("Winner", ignoreCase = true) }
        // LinkedHashMap keeps leagues in the order of their first win in the input. For example,
        // wins in A, B, A give the groups A(2) then B(1).
        val byLeague = LinkedHashMap<String, MutableList<Trophy>>()
        for (trophy in wins) {
            byLeague.getOrPut(trophy.league) { ArrayList() }.add(trophy)
        }
        // fillMaxHeight(0.78f) caps the list at 78% of the height it is given, so it scrolls
        // inside the sheet instead of growing past it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.78f)
        ) {
            if (byLeague.isNotEmpty()) {
                item {
                    // The header counts wins, not leagues: three wins in two leagues read "Titles
                    // (3)", which SectionTitle shows uppercased.
                    SectionTitle("Titles (${wins.size})")
                }
                val groups = byLeague.entries.toList()
                // One row per league, showing its name and number of wins; seasons are not shown
                // here.
                items(groups) { group ->
                    Text(
                        text = "${group.key} (${group.value.size})",
                        color = Color.White,
                        fontSize = 13.sp
                    )
                }
            }
            if (others.isNotEmpty()) {
                item {
                    SectionTitle("Other (${others.size})")
                }
                // Each non-winning trophy gets its own row with only its league name; its placing
                // text is not shown.
                items(others) { trophy ->
                    Text(
                        text = trophy.league,
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * Follow button. It only shows the isFollowing state it is given and reports taps; the caller has
 * to change isFollowing for the label to switch between "Follow" and "Following".
 */
@Composable
fun ProfileFollowPill(isFollowing: Boolean, onClick: () -> Unit) {
    // Clip comes before background so the fill gets the rounded corners, and clickable comes
    // before padding so the padded area is part of the tap target.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (isFollowing) Color(4279968310L) else Color.White)
            .clickable { onClick() }
            .padding(horizontal = 18.dp, vertical = 9.dp)
    ) {
        Text(
            text = if (isFollowing) "Following" else "Follow",
            color = if (isFollowing) Color.White else Color.Black,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Section heading used by most cards. Locale.ROOT makes the uppercasing independent of the device
 * language. The 8dp spacer after the text is emitted into the caller's layout, so callers get that
 * gap without adding their own.
 */
@Composable
private fun SectionTitle(title: String) {
    Text(
        text = title.uppercase(Locale.ROOT),
        color = Color.White.copy(alpha = 0.5f),
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 1.2.sp
    )
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Stadium card: the name, then the city if set, then a row with surface and capacity. Nothing is
 * drawn at all when the venue is null or its name is blank.
 */
@Composable
private fun StadiumCard(venue: TeamVenue?) {
    if (venue == null || venue.name.isBlank()) {
        return
    }
    SectionTitle("Stadium")
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = venue.name,
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
    // A blank city simply leaves out its line, and the spacing below stays the same.
    if (!venue.city.isBlank()) {
        Text(
            text = venue.city,
            color = Color.White.copy(alpha = 0.5f),
            fontSize = 11.sp
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A blank surface skips its block. Otherwise only the first character is uppercased, so
        // "grass" becomes "Grass".
        var surface = venue.surface
        if (!surface.isBlank()) {
            surface = surface.replaceFirstChar { it.uppercase(Locale.ROOT) }
            StatBlock("Surface", surface)
        }
        // A null capacity, or one of 0 or less after toInt, hides the capacity block, and the row
        // then holds only the surface or nothing.
        val capacity = venue.capacity?.takeIf { it.toInt() > 0 }
        if (capacity != null) {
            // String.format without a locale groups digits by the device's default locale, so
            // 45000 shows as "45,000" under a US locale and "45.000" under a German one.
            StatBlock("Capacity", String.format("%,d", capacity.toInt()))
        }
    }
    Spacer(modifier = Modifier.height(18.dp))
}

/** Squad list: one header item per section, followed by that section's players. */
@Composable
internal fun TeamSquadList(
    squad: List<SquadPlayer>,
    onFocus: (SquadPlayer) -> Unit,
) {
    // groupBy keeps the first-seen order of positions as the section order, and the input order of
    // players inside each section.
    val bySection = squad.groupBy { it.position }
    val sections = bySection.keys.toList()
    LazyColumn(
        modifier = Modifier.fillMaxSize().width(240.dp),
        contentPadding = PaddingValues(start = 24.dp, end = 12.dp, top = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        for (section in sections) {
            // The keys come from the same map, so every section finds its player list here.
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
            // Each tile already draws its own divider. The 3dp spacer here comes on top of the
            // spacedBy(3.dp) gap between lazy items.
            items(players) { player ->
                TeamSquadTile(player = player, onFocus = { onFocus(player) })
                Spacer(Modifier.height(3.dp))
            }
        }
    }
}

/**
 * Maximum number of trophy rows TrophiesCard shows before it switches to a "+N more" hint.
 */
private val TROPHY_ROWS = 6

/**
 * League table card: a header row (#, Team, Pl/W/D/L/GD/Pts) followed by one row per
 * team; the row of the team with [teamId] gets a light background and bold text.
 */
@Composable
private fun TeamTableCard(table: TeamTable?, teamId: Int) {
    // An absent table, or one with no rows, draws nothing, not even the section title.
    if (table == null || table.rows.isEmpty()) return
    // The title is the league name, or "Table" when that is blank, with " · group" added when a
    // group is set. For example, league "L" with group "A" gives "L · A".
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
        // 28dp equals the rows' 20dp logo plus their 8dp spacer, so "Team" lines up with the team
        // names below it.
        Spacer(Modifier.width(28.dp))
        Text(
            text = "Team",
            modifier = Modifier.weight(1f),
            color = Color.White.copy(alpha = 0.4f),
            fontSize = 9.sp,
        )
        // Stat column headers, same widths as the row cells
        for (h in listOf("Pl", "W", "D", "L", "GD", "Pts")) {
            // Pl, W, D and L get 20dp and GD and Pts get 26dp, the same split the row cells make
            // with index >= 4.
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
        // A row is highlighted only when its team id equals teamId. TeamOverview defaults teamId
        // to 0, and with that default no row matches any positive id.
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
            // A positive goal difference gets a leading "+", while zero and negative values print
            // as they are: 5 gives "+5", 0 gives "0", -3 gives "-3". The cells are in header
            // order, so index 4 is GD and index 5 is Pts, which is drawn bold in the accent
            // colour.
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
    // A null winner counts as 0, so trophies never won are dropped before any counting or
    // limiting.
    val winners = trophies.filter { (it.winner?.count ?: 0) > 0 }
    if (winners.isEmpty()) return
    SectionTitle("Trophies")
    Spacer(Modifier.height(4.dp))
    // The rows follow the input order of the winners list; nothing here sorts them by count.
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
                // The season shown is the first entry of the seasons list in the order given. A
                // blank first entry hides the line instead of falling back to a later entry.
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
            // The count is read again with the same null-to-0 rule, and after the filter above it
            // is always at least 1.
            Text(
                text = (trophy.winner?.count ?: 0).toString(),
                color = Color(0xFF22C10C),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.05f))
    }
    // For example, 9 winners show 6 rows followed by "+3 more in the Trophies tab".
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

/**
 * Next-match card. Only the first fixture of the list is drawn, and an empty list draws nothing.
 * The date is parsed inside remember keyed on item.date, so it is parsed again only when the
 * fixture's date changes.
 */
@Composable
private fun NextMatchCard(list: List<FixtureItem>, index: Int) {
    val item = list.firstOrNull() ?: return
    val (dateLabel, timeLabel) = remember(item.date) { fmtFixtureDate(item.date) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF14241A))
            .padding(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("NEXT MATCH", color = Color(0xFF22C10C), fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
            // The league is appended after a separator only when it is non-null and non-blank.
            if (!item.league.isNullOrBlank()) Text("  ·  ${item.league}", color = Color.White.copy(alpha = 0.5f), fontSize = 10.sp, maxLines = 1)
        }
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both names take weight 1f, with the home name right-aligned and the away name
            // left-aligned, so they sit against the centre time block; each is cut to one line.
            Text(item.home.name, modifier = Modifier.weight(1f), color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.End, maxLines = 1)
            Spacer(Modifier.width(8.dp))
            TeamLogo(item.home.logo, size = 28.dp)
            Column(Modifier.padding(horizontal = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // When parsing fails, fmtFixtureDate returns an empty time label and at most ten
                // raw characters as the date label, so the centre block can show a blank time
                // line.
                Text(timeLabel, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                Text(dateLabel, color = Color.White.copy(alpha = 0.5f), fontSize = 10.sp)
            }
            TeamLogo(item.away.logo, size = 28.dp)
            Spacer(Modifier.width(8.dp))
            Text(item.away.name, modifier = Modifier.weight(1f), color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start, maxLines = 1)
        }
    }
}

/**
 * Display-only checkbox with no click handling of its own; the parent row decides what a tap does.
 * Checked draws a filled box with a check icon, and unchecked draws a transparent box whose border
 * is added through then only in that case.
 */
@Composable
internal fun NotifCheckbox(checked: Boolean) {
    androidx.compose.foundation.layout.Box(
        modifier = Modifier.size(22.dp).clip(RoundedCornerShape(5.dp))
            .background(if (checked) Color(0xFF22C10C) else Color.Transparent)
            .then(if (checked) Modifier else Modifier.border(1.5.dp, Color.White.copy(alpha = 0.4f), RoundedCornerShape(5.dp))),
        contentAlignment = Alignment.Center,
    ) {
        if (checked) androidx.compose.material3.Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(15.dp), tint = Color.Black)
    }
}

/**
 * Switch drawn as a track with a round thumb. A tap reports the opposite of checked but changes
 * nothing itself, so the switch only moves once the caller passes the new value back in.
 */
@Composable
internal fun NotifSwitch(checked: Boolean, onChange: (Boolean) -> Unit) {
    androidx.compose.foundation.layout.Box(
        modifier = Modifier
            .size(width = 44.dp, height = 24.dp).clip(RoundedCornerShape(12.dp))
            .background(if (checked) Color(0xFF22C10C) else Color.White.copy(alpha = 0.25f))
            .clickable { onChange(!checked) }, contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        // The thumb is 18dp with 3dp of padding on each side, which fills the 24dp track height.
        // The parent's contentAlignment moves it to the end when checked and to the start
        // otherwise.
        androidx.compose.foundation.layout.Box(modifier = Modifier.padding(3.dp).size(18.dp).clip(CircleShape).background(Color.White))
    }
}

/**
 * Picker for notification types. The flags choose one fixed option list, the saved keys are
 * filtered to those the list offers, and the selection and on/off state live in snapshot state
 * that NotificationSheetContent edits before handing the chosen keys to onSave. The keys in the
 * option lists are the strings that end up being saved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationSheet(
    current: List<String>,
    cricket: Boolean,
    onSave: (List<String>) -> Unit,
    onDismiss: () -> Unit,
    player: Boolean = false,
    team: Boolean = false,
) {
    // Each option: label, key, whether it is on by default.
    val options = when {
        // The when tests team first, then cricket, then player, so the first flag that is true
        // wins. A caller passing team = true together with cricket = true gets the team list. The
        // team options are all off by default.
        team -> listOf(
            Triple("Match started", "started", false),
            Triple("Half time", "ht", false),
            Triple("Full time", "ft", false),
            Triple("Goals", "goal", false),
            Triple("Red cards", "red", false),
            Triple("Missed penalty", "penmiss", false),
            Triple("Lineup", "lineup", false),
            Triple("Match reminder", "prematch", false),
        )
        // Cricket and player options are all on by default, so with nothing saved every option
        // starts selected.
        cricket -> listOf(
            Triple("Match started", "started", true),
            Triple("Wicket", "wicket", true),
            Triple("Match end", "ft", true),
        )
        player -> listOf(
            Triple("Goal", "pgoal", true),
            Triple("Assist", "passist", true),
            Triple("Player of the Match", "prating", true),
            Triple("Card (yellow/red)", "pcard", true),
            Triple("Penalty missed", "ppenmiss", true),
            Triple("Subbed on / off", "psub", true),
            Triple("In the lineup", "plineup", true),
        )
        else -> listOf(
            Triple("Match started", "started", true),
            Triple("Goals", "goal", true),
            Triple("Red cards", "red", true),
            Triple("Full time", "ft", true),
            Triple("Match reminder", "prematch", true),
            Triple("Second half", "secondhalf", true),
            Triple("Lineup", "lineup", true),
            Triple("Penalty missed", "penmiss", true),
            Triple("Half time", "ht", true),
            Triple("Yellow cards", "yellow", false),
            Triple("Substitutions", "sub", false)
        )
    }
    // Keep only the saved keys that this sheet offers.
    val knownKeys = remember(options) { options.map { it.second }.toSet() }
    // Recomputed when current changes. For example, saved keys ["goal", "wicket"] on the team
    // sheet reduce to ["goal"], since "wicket" is only in the cricket list.
    val sanitized = remember(current, knownKeys) {
        current.filter { it in knownKeys }
    }
    // The master toggle starts on when anything at all is saved, even keys this sheet does not
    // offer: a saved ["wicket"] on the player sheet gives enabled = true while the selection falls
    // back to the defaults. With no keys, remember does not react to later changes of current
    // while the sheet stays composed.
    val enabled = remember {
        mutableStateOf(current.isNotEmpty())
    }
    // Without a usable saved selection, start from the options that are on by default.
    val localSelected = remember {
        // SnapshotStateList makes additions and removals made by the content trigger
        // recomposition. With nothing saved, the player sheet starts with all seven keys selected
        // and the team sheet starts empty, because none of its options is on by default.
        SnapshotStateList<String>().apply {
            addAll(
                if (sanitized.isEmpty())
                    options.filter { it.third }.map { it.second }
                else
                    sanitized
            )
        }
    }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.navigationBarsPadding(),
        sheetState = sheetState,
        containerColor = Color(0xFF0D1F0D),
    ) {
        // Only label and key pairs are passed down, not the default flags.
        // NotificationSheetContent is called with the pairs, both callbacks and the two state
        // holders, and the value it returns is invoked inside the sheet's content scope.
        with(NotificationSheetContent(options.map { it.first to it.second }, onSave, onDismiss, enabled, localSelected)) { invoke() }
    }
}

/**
 * Player career tab. When both lists are empty, a spinner shows if empty is true and "No career
 * data" shows otherwise. In all other cases, career clubs come before transfers, and each section
 * and its heading appear only when its list has entries.
 */
@Composable
internal fun PlayerCareerTab(
    careers: List<CareerTeam>, transfers: List<Transfer>,
    empty: Boolean
) {
    if (careers.isEmpty() && transfers.isEmpty()) {
        Box(Modifier.fillMaxWidth().padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
            if (empty) CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color(0xFF22C10C),
                strokeWidth = 2.dp
            )
            else Text(
                "No career data", color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp
            )
        }
        return
    }
    // The same 0.78 height cap as the other player tabs, so the list scrolls inside the sheet.
    LazyColumn(Modifier.fillMaxWidth().fillMaxHeight(0.78f)) {
        if (careers.isNotEmpty()) {
            item { Text("Career") }
            items(careers) { CareerTeamRow(it) }
        }
        if (transfers.isNotEmpty()) {
            item { Text("Transfers") }
            items(transfers) { TransferRow(it) }
        }
    }
}

// --- Sidelined tab ---

@Composable
internal fun PlayerSidelinedTab(
    history: List<Sidelined>,
    currentlyInjured: Boolean,
    loading: Boolean
)
{
    // With no history, loading shows a spinner; otherwise the message depends on whether the
    // player is marked as currently injured.
    if (history.isEmpty())
    {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            contentAlignment = Alignment.Center
        )
        {
            if (loading)
            {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color(0xFF22C10C),
                    strokeWidth = 2.dp
                )
            }
            else
            {
                Text(
                    text = if (currentlyInjured) "Currently injured — no history available" else "No injury history",
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 13.sp
                )
            }
        }
        return
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.78f)
    )
    {
        // The "Currently injured" heading comes from the flag alone and appears even when no spell
        // in history has a blank end.
        if (currentlyInjured)
        {
            item {
                Text(
                    text = "Currently injured",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
        }
        // Spells are listed newest first, sorted descending by the natural order of their start
        // value.
        items(history.sortedByDescending { it.start }) { item ->
            val isActive = item.end.isBlank()
            // typeColour picks the amber colour for types that mention suspension or card and the
            // red colour for anything else.
            val typeColor = typeColour(item.type)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
            )
            {
                Row(verticalAlignment = Alignment.CenterVertically)
                {
                    // Type color pill
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .background(if (isActive) typeColor else typeColor.copy(alpha = 0.4f), RoundedCornerShape(3.dp))
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = item.type,
                        color = if (isActive) typeColor else Color.White,
                        fontSize = 12.sp,
                        fontWeight = if (isActive) FontWeight.Bold else FontWeight.Medium
                    )
                    if (isActive)
                    {
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = "ACTIVE",
                            color = typeColor,
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 1.sp
                        )
                    }
                }

                Column(modifier = Modifier.padding(start = 14.dp))
                {
                    Text(
                        text = "${item.start} to ${item.end.ifBlank { "present" }}",
                        color = Color.White.copy(alpha = 0.55f),
                        fontSize = 10.sp
                    )
                    // The note line is left out when the note is empty.
                    if (item.note.isNotEmpty())
                    {
                        Text(
                            text = item.note,
                            color = Color.White.copy(alpha = 0.4f),
                            fontSize = 9.sp
                        )
                    }
                }
            }
        }
    }
}

// --- Stats tab ---

@Composable
internal fun PlayerStatsTab(
    stats: List<PlayerStat>,
    current: PlayerLeader?,
    loading: Boolean
)
{
    // No per-league stats yet: show the leader totals instead
    if (stats.isEmpty() && current != null)
    {
        // The leader totals stay visible while per-league stats load, with a small spinner under
        // them. This branch is tested first, so "No stats available" can only appear when current
        // is null.
        Column(modifier = Modifier.fillMaxWidth())
        {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            )
            {
                StatBlock("Goals", "${current.goals}", Color(0xFF22C10C))
                StatBlock("Assists", "${current.assists}", Color(0xFF42A5F5))
                StatBlock("Apps", "${current.appearances}")
            }
            if (loading)
            {
                Spacer(modifier = Modifier.height(12.dp))
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                )
                {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color(0xFF22C10C),
                        strokeWidth = 2.dp
                    )
                }
            }
        }
        return
    }

    // Reached only with no stats and no leader: a spinner while loading, a text otherwise.
    if (stats.isEmpty())
    {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            contentAlignment = Alignment.Center
        )
        {
            if (loading)
            {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color(0xFF22C10C),
                    strokeWidth = 2.dp
                )
            }
            else
            {
                Text(
                    text = "No stats available",
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 13.sp
                )
            }
        }
        return
    }

    // A plain scrolling Column rather than a LazyColumn, so every league block is composed at
    // once. The 0.78 height cap keeps it inside the sheet.
    Column(modifier = Modifier
        .verticalScroll(rememberScrollState())
        .fillMaxHeight(0.78f))
    {
        // One block per entry in the order given: a league header, four headline numbers, a grid
        // of paired stats and a divider.
        for (e in stats)
        {
            // League header
            Row(modifier = Modifier.padding(top = 12.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically)
            {
                // A blank logo drops both the image and its spacer, so the league name moves left.
                if (e.league.logo.isNotBlank())
                {
                    AsyncImage(
                        model = e.league.logo,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Column {
                    Text(
                        text = e.league.name,
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The subtitle reads "team · position" with an optional rating part. A blank
                    // position prints "—", and the rating is cut to four characters, so "7.456"
                    // shows as "7.45". A blank rating drops the whole rating part.
                    Text(
                        text = "${e.team.name} · ${e.position.ifBlank { "—" }}${if (e.rating.isNotBlank()) " · ⭐ ${e.rating.take(4)}" else ""}",
                        color = Color.White.copy(alpha = 0.55f),
                        fontSize = 10.sp
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            )
            {
                StatBlock("Goals", "${e.goals}", Color(0xFF22C10C))
                StatBlock("Assists", "${e.assists}", Color(0xFF42A5F5))
                StatBlock("Apps", "${e.appearances}")
                StatBlock("Minutes", "${e.minutes}")
            }

            Spacer(modifier = Modifier.height(8.dp))
            // The "%" is always appended, so a blank accuracy prints "—%".
            StatGridRow("Shots", "${e.shotsTotal} (${e.shotsOn} on)", "Pass %", "${e.passesAccuracy.ifBlank { "—" }}%")
            StatGridRow("Key passes", "${e.passesKey}", "Tackles", "${e.tacklesTotal}")
            // Dribbles and duels print as successes over attempts, for example "3/5".
            StatGridRow("Dribbles", "${e.dribblesSuccess}/${e.dribblesAttempts}", "Duels won", "${e.duelsWon}/${e.duelsTotal}")
            StatGridRow("Yellow", "${e.cardsYellow}", "Red", "${e.cardsRed}")
            // The penalty row appears only when at least one penalty was scored or missed.
            if (e.penaltyScored + e.penaltyMissed > 0)
            {
                StatGridRow("Pens scored", "${e.penaltyScored}", "Pens missed", "${e.penaltyMissed}")
            }
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 10.dp),
                thickness = 0.4.dp,
                color = Color.White.copy(alpha = 0.08f)
            )
        }
    }
}

/**
 * Two label-over-value columns of equal weight. When label2 is blank, the second column is left
 * out and the first, as the only weighted child, takes the full row width; callers pass "" for
 * both second arguments to get a single wide entry.
 */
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

/**
 * Centred value over label. The value takes the given colour, white by default, while the label is
 * always the dimmed white.
 */
@Composable
private fun StatBlock(label: String, value: String, color: Color = Color.White) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = color, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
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

/**
 * Pill used both as a tab and as a plain button. The selected look is a filled accent background
 * with black text, and a tap only reports through onClick, so the caller keeps the selection
 * state.
 */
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

/**
 * Team sheet opened from a standings row. The upper block comes from the row passed in, while the
 * profile below is loaded by team id with the league id and season of the standings. Without
 * standings no load starts, so the lower part shows the loading or no-profile text depending on
 * the repo's loading flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamDetailSheet(
    team: StandingTeam,
    standings: LeagueStandings?,
    row: StandingRow?,
    onDismiss: () -> Unit,
    onAddFavorite: (Int) -> Unit = {},
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val vm: ProfileVm = hiltViewModel()
    val teamState by vm.repo.team.collectAsState()
    val teamLoading by vm.repo.teamLoading.collectAsState()
    // The selected tab starts at OVERVIEW each time the sheet enters composition.
    var tab by remember { mutableStateOf(TeamTab.OVERVIEW) }

    // Reload the team profile whenever the team or its league changes.
    LaunchedEffect(team.id, standings?.externalLeagueId) {
        // The effect is keyed on the team id and the league id only, so a change of season alone,
        // with the same league, does not reload the profile.
        vm.repo.clearTeam()
        if (team.id > 0 && standings != null) {
            vm.repo.loadTeam(team.id, standings.externalLeagueId, standings.season)
        }
    }

    ModalBottomSheet(
        onDismissRequest = {
            vm.repo.clearTeam()
            onDismiss()
        },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Color(0xFF0D1F0D),
    ) {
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

            // The whole record block needs a row with a rank above 0; a rank of 0 hides every line
            // of it.
            if (row != null && row.rank > 0) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    StatBlock("Position", "#${row.rank}")
                    StatBlock("Points", row.points.toString())
                    StatBlock("Played", row.played.toString())
                }
                Spacer(Modifier.height(12.dp))
                StatGridRow("Wins", row.win.toString(), "Draws", row.draw.toString())
                // Goal difference gets "+" only when positive, so 0 prints as "0".
                StatGridRow("Losses", row.lose.toString(), "Goal Diff", "${if (row.gd > 0) "+" else ""}${row.gd}")
                StatGridRow("Scored", row.gf.toString(), "Against", row.ga.toString())
                // Passing "" as the second label makes the form string take the full row width.
                StatGridRow("Form", row.form, "", "")
                Spacer(Modifier.height(16.dp))
            }

            val payload = teamState
            // The cases are tested in order: an invalid id first, then loading with nothing yet,
            // then everything else. A payload that is already present is drawn even while loading
            // is true.
            when {
                team.id <= 0 -> Text(
                    "No stat center is available for this team.",
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 14.sp,
                )
                teamLoading && payload == null -> {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        Text("Loading team...", color = Color.White.copy(alpha = 0.55f), fontSize = 13.sp)
                    }
                }
                else -> {
                    val profile = payload?.info
                    // A payload without info is treated the same as no payload, and neither the
                    // tabs nor the squad are drawn.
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
                            // The Squad pill exists only when the squad is non-null and non-empty.
                            // If the tab is already SQUAD and the squad later becomes empty, the
                            // tab stays selected and the loop draws nothing.
                            if (!payload.squad.isNullOrEmpty()) {
                                TabPill(
                                    "Squad",
                                    tab == TeamTab.SQUAD,
                                ) { tab = TeamTab.SQUAD }
                            }
                        }
                        Spacer(Modifier.height(12.dp))
                        when (tab) {
                            TeamTab.OVERVIEW -> {
                                // The overview here shows only the venue name, and only when it is
                                // not blank.
                                profile.venue.name.takeIf { it.isNotBlank() }?.let { venue ->
                                    StatGridRow("Venue", venue, "", "")
                                }
                            }
                            TeamTab.SQUAD -> {
                                payload.squad.orEmpty().forEach { member ->
                                    Text(member.name, color = Color.White, fontSize = 13.sp)
                                    Spacer(Modifier.height(4.dp))
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }

            Spacer(Modifier.height(16.dp))
            // The pill is always drawn unselected, and the team id is passed to onAddFavorite as
            // it is, including ids of 0 or less; the default callback does nothing.
            TabPill("Follow team", false) { onAddFavorite(team.id) }
        }
    }
}

/**
 * Overview tab of the team profile. Cards are stacked in a fixed order: next match, last five,
 * league table, record block, form, season stats, competitions, trophies and stadium. Each card
 * hides itself when it has no data, so an empty profile can leave only the no-stats message.
 * teamId decides the highlighted table row and the side from which results are scored.
 */
@Composable
internal fun TeamOverview(
    league: StandingRow?, profile: TeamProfilePayload?, loading: Boolean,
    last5: List<FixtureItem> = emptyList(), next: List<FixtureItem> = emptyList(), teamId: Int = 0
) {
    // The scroll column is capped at 85% of the height it is given, so it scrolls inside the
    // sheet.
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
        // Up to the first ten characters become tiles, uppercased before matching. "wwdlw" gives
        // five tiles coloured W, W, D, L, W, and any other character gets a faint tile showing
        // that character.
        if (!form.isNullOrBlank()) {
            SectionTitle("Recent form")
            Row {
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
        // The season stats appear only after at least one fixture has been played. The else branch
        // further down adds its message only when nothing is loading and there is no league row.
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
            // A blank formation hides its row, and the row that remains takes the full width.
            if (!stats.formation.isBlank()) {
                StatGridRow("Preferred formation", stats.formation, "", "")
            }
            Spacer(Modifier.height(16.dp))

            // Biggest results — up to four short strings.
            // Blank entries are hidden.
            val winHome = stats.biggest.winHome.takeUnless { it.isBlank() }
            val winAway = stats.biggest.winAway.takeUnless { it.isBlank() }
            val lossHome = stats.biggest.lossHome.takeUnless { it.isBlank() }
            val lossAway = stats.biggest.lossAway.takeUnless { it.isBlank() }
            // The order is fixed as home win, away win, home loss, away loss, and blank results
            // are left out. With all four blank, the section and its title are skipped.
            val items = listOfNotNull(
                winHome?.let { "Biggest home win" to it },
                winAway?.let { "Biggest away win" to it },
                lossHome?.let { "Biggest home loss" to it },
                lossAway?.let { "Biggest away loss" to it },
            )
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
            if (goalsByBucket.isNotEmpty() || goalsAgainstByBucket.isNotEmpty()) {
                SectionTitle("Goals by minute")
                // Both key collections are sets, so + gives a set that keeps the goals-for keys
                // first and adds the goals-against keys it does not already hold. For example,
                // "0-15", "16-30" for and "16-30", "31-45" against give three rows: 0-15, 16-30
                // and 31-45.
                val keys = (goalsByBucket.keys +
                    goalsAgainstByBucket.keys).toList()
                for (bucket in keys) {
                    val goals = goalsByBucket[bucket] ?: 0
                    val ga = goalsAgainstByBucket[bucket] ?: 0
                    // Clamping to at least 1 avoids dividing by zero when a bucket has no goals
                    // either way.
                    val total = (goals + ga).coerceAtLeast(1)
                    Row(
                        Modifier.fillMaxWidth().padding(vertical = 3.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A bucket "0-15" is shown as "0'-15'".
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
                        // Each bar's weight is its share of the bucket total: 3 for and 1 against
                        // give weights 0.75 and 0.25. Compose needs weights above zero, so a zero
                        // share is raised to 0.01, and a 0–0 bucket draws two equal thin bars.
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
            // This text appears only when there are no usable stats, nothing is loading and no
            // league row was given.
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
        // A bottom spinner is shown only while loading and statistics have not arrived yet.
        if (loading && profile?.statistics == null) {
            Spacer(Modifier.height(8.dp))
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(Modifier.size(20.dp), color = Color(0xFF22C10C), strokeWidth = 2.dp)
            }
        }
    }
}

/**
 * Team profile sheet opened by external team id. Team and fixtures are loaded only for football
 * with a positive id; any other sport just clears both, and TeamProfileSheet4 draws with a null
 * payload. The sheet can open a ranking sheet, the notification picker and the auth sheet on top
 * of itself, each driven by state held here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamProfileSheet(
    teamExtId: Int,
    name: String,
    logo: String,
    sportName: String = "Football",
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit = {},
    league: Int = 0,
    season: Int = 0,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val vm: ProfileVm = hiltViewModel()
    // The payload, fixtures and loading flags stay as State objects because TeamProfileSheet4
    // receives them and reads .value itself.
    val payload = vm.repo.team.collectAsState()
    val loading = vm.repo.teamLoading.collectAsState()
    val fixtures = vm.repo.fixtures.collectAsState()
    val fixturesLoading = vm.repo.fixturesLoading.collectAsState()
    val favs by vm.favoriteKeys.collectAsState()
    val teamNotifMap = vm.teamNotif.collectAsState()
    // Favourites use keys of the form "teamext:<id>"; an id of 0 or less is never treated as a
    // favourite.
    val isFav = teamExtId > 0 && favs.contains("teamext:$teamExtId")
    val tab = remember { mutableStateOf(TeamTab.OVERVIEW) }
    val showFifaSheet = remember { mutableStateOf(false) }
    val showNotifSheet = remember { mutableStateOf(false) }
    val signedIn = vm.signedIn.collectAsState()
    val pendingAfterAuth = remember { mutableStateOf<(() -> Unit)?>(null) }

    val isFootball = sportName.equals("Football", ignoreCase = true)
    // Keyed on the team id and the sport test only, so a change of league or season alone does not
    // reload.
    LaunchedEffect(teamExtId, isFootball) {
        vm.repo.clearTeam()
        vm.repo.clearFixtures()
        if (isFootball && teamExtId > 0) {
            // The league's season when the caller gives one, else the current calendar year in the
            // device's default time zone.
            val year = season.takeIf { it > 0 } ?: java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
            // The league is passed as given, 0 by default. Fixtures are loaded by team id alone,
            // after the team load is started.
            vm.repo.loadTeam(teamExtId, league, year)
            vm.repo.loadFixtures(teamExtId)
        }
    }

    // Dismissal clears the team payload but not the fixtures; those are cleared at the start of
    // the next load effect.
    ModalBottomSheet(
        onDismissRequest = {
            vm.repo.clearTeam()
            onDismiss()
        },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Color(0xFF0D1F0D),
    ) {
        // TeamProfileSheet4 is called with all of this state in positional order, and the value it
        // returns is invoked with the sheet's content scope.
        TeamProfileSheet4(isFootball, payload, teamExtId, onSelect, logo, signedIn, isFav, vm, sportName, name, showFifaSheet, teamNotifMap, showNotifSheet, pendingAfterAuth, tab, loading, fixtures, fixturesLoading)(this)
    }

    // The ranking sheet needs both the flag and a fifaRank in the payload. With the flag set but
    // no fifaRank, nothing is composed and the flag stays true.
    if (showFifaSheet.value) {
        payload.value?.fifaRank?.let { fr ->
            FifaRankingSheet(
                gender = fr.gender,
                highlightRank = fr.position,
                onDismiss = { showFifaSheet.value = false },
            )
        }
    }

    if (showNotifSheet.value && teamExtId > 0) {
        val current = teamNotifMap.value[teamExtId] ?: emptyList()
        // A missing map entry means no notification types are selected. The team list is shown
        // whatever the sport.
        NotificationSheet(
            current = current,
            cricket = !sportName.equals("Football", ignoreCase = true),
            onSave = { types -> vm.setTeamNotif(teamExtId, types) },
            onDismiss = { showNotifSheet.value = false },
            team = true,
        )
    }

    // Same pattern as the player sheet: the pending callback is cleared first, which closes the
    // auth sheet, and then it runs once after sign-in.
    pendingAfterAuth.value?.let { cb ->
        AuthBottomSheet(
            reason = name,
            onDismiss = { pendingAfterAuth.value = null },
            onSignedIn = { pendingAfterAuth.value = null; cb() },
        )
    }

}

/**
 * Full trophy list for a team, one card per trophy in input order. Unlike TrophiesCard, trophies
 * with neither a winner nor a runner-up count still get a card, showing only the competition name.
 */
@Composable
internal fun TrophiesTab(list: List<TeamTrophy>) {
    if (list.isEmpty()) {
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp), contentAlignment = Alignment.Center) {
            Text(text = "No trophies", color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
        }
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.85f),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(list) { trophy ->
            // Clip comes before background so the fill gets the rounded corners.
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
                    Text(text = trophy.competition, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 2)
                }
                // A null winner or a count of 0 hides the winner line.
                val winner = trophy.winner?.takeIf { it.count > 0 }
                if (winner != null) {
                    Spacer(modifier = Modifier.height(10.dp))
                    TrophyLine("Winner", winner.count, winner.seasons, Color(0xFF22C10C))
                }
                val runnerUp = trophy.runnerUp?.takeIf { it.count > 0 }
                // The divider appears only when both lines are shown.
                if (winner != null && runnerUp != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.08f))
                    Spacer(modifier = Modifier.height(8.dp))
                }
                if (runnerUp != null) {
                    TrophyLine("Runner-up", runnerUp.count, runnerUp.seasons, Color.White.copy(alpha = 0.55f))
                }
            }
        }
    }
}

// One trophy: the count in the accent colour, then the title and the seasons it was won in.
@Composable
private fun TrophyLine(text: String, index: Int, list: List<String>, value: Color) {
    // index is the count, drawn in the value colour, text is the title, and list holds the season
    // labels. The seasons are sorted in ascending natural string order and joined with a middle
    // dot padded by two spaces on each side.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = index.toString(), modifier = Modifier.width(34.dp), color = value, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Column(modifier = Modifier.weight(1f)) {
            Text(text = text, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            if (list.isNotEmpty()) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = list.sorted().joinToString("  \u00b7  "),
                    color = Color.White.copy(alpha = 0.45f),
                    fontSize = 11.sp,
                    lineHeight = 16.sp
                )
            }
        }
    }
}

// Splits an ISO-8601 timestamp into a short date label and a time label.
private fun fmtFixtureDate(s: String): Pair<String, String> {
    // A blank input gives two empty labels.
    if (s.isBlank()) {
        return "" to ""
    }
    return try {
        // The pattern needs whole seconds followed by an offset such as "Z" or "+01:00". Input
        // with fractional seconds or without an offset fails to parse and ends in the catch below.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(s)
        if (date == null) {
            return s.take(10) to ""
        }
        // SimpleDateFormat uses the device's default time zone and locale, so both labels show
        // local time in the local language, with the date as day and short month and the time in
        // 12-hour form with an AM/PM marker.
        val format = SimpleDateFormat("d MMM", Locale.getDefault()).format(date)
        format to SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)
    } catch (_: Exception) {
        // On any failure, the first ten characters stand in as the date and the time label is left
        // empty.
        s.take(10) to ""
    }
}


/**
 * Ranking sheet for one gender that scrolls to the entry with highlightRank. The payload is
 * cleared and loaded again whenever the gender changes and is cleared on dismissal.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FifaRankingSheet(gender: String, highlightRank: Int, onDismiss: () -> Unit) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val vm: ProfileVm = hiltViewModel()
    val payload = vm.repo.fifaRanking.collectAsState()
    val listState = rememberLazyListState()
    // Clearing before loading sets the payload to null, so the sheet shows its spinner instead of
    // the previous gender's list while the new one is fetched.
    LaunchedEffect(gender) {
        vm.repo.clearFifaRanking()
        vm.repo.loadFifaRanking(gender)
    }
    // Once the ranking arrives, scroll so the highlighted nation sits two rows below the top.
    LaunchedEffect(payload.value) {
        // The index is -1 when there is no payload yet or no entry has that rank, and then no
        // scroll happens.
        val index = payload.value?.ranking?.indexOfFirst { it.rank == highlightRank } ?: -1
        // The first three rows need no scroll. For example, index 10 scrolls to item 8, which
        // leaves the highlighted row third from the top.
        if (index > 2) {
            listState.animateScrollToItem(index - 2)
        }
    }
    ModalBottomSheet(
        onDismissRequest = {
            vm.repo.clearFifaRanking()
            onDismiss()
        },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Color(0xFF0D1F0D),
    ) {
        FifaRankingSheetContent(gender, listState, highlightRank, payload)
    }
}

/**
 * One fixture row: date and time or status, home name and logo, score or "vs", then away logo and
 * name. A fixture counts as played only when both goal values are non-null.
 */
@Composable
private fun FixtureRow(item: FixtureItem, teamId: Int) {
    val played = item.goals.home != null && item.goals.away != null
    val isHome = item.home.id == teamId
    val (datePart, timePart) = remember(item.date) { fmtFixtureDate(item.date) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.width(58.dp)) {
            Text(
                text = datePart,
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // Played fixtures show their status text in place of the kick-off time.
            Text(
                text = if (played) item.status else timePart,
                color = Color.White.copy(alpha = 0.4f),
                fontSize = 9.sp,
            )
        }
        // The home name is bold when the home id matches teamId. Otherwise the away name is bold,
        // which also happens when teamId is in neither side.
        Text(
            text = item.home.name,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = if (isHome) FontWeight.Bold else FontWeight.Medium,
            textAlign = TextAlign.End,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.width(6.dp))
        TeamLogo(url = item.home.logo, size = 20.dp)
        Box(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(if (played) Color(0xFF1B2236) else Color.Transparent)
                .padding(horizontal = 8.dp, vertical = 3.dp),
        ) {
            // A played fixture shows the score as "home-away", for example "2-1", on a tinted
            // chip; others show "vs" with no fill.
            Text(
                text = if (played) "${item.goals.home}-${item.goals.away}" else "vs",
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        TeamLogo(url = item.away.logo, size = 20.dp)
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = item.away.name,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = if (isHome) FontWeight.Medium else FontWeight.Bold,
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
    }
    HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.06f))
}

/** Faint green of the squad's position headers. */
private val GoldFaint = Color(0xFF22C10C).copy(alpha = 0.7f)

/** One squad row: photo, shirt number, name and age; a click reports the player. */
@Composable
private fun TeamSquadTile(player: SquadPlayer, onFocus: () -> Unit) {
    // clickable comes before padding, so the whole padded row reacts to taps. A blank photo drops
    // the image and its spacer, so that row starts further left.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onFocus() }.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (player.photo.isNotBlank()) {
            TeamLogo(url = player.photo, size = 36.dp)
            Spacer(modifier = Modifier.width(12.dp))
        }
        // The shirt number is cut to two characters, so 123 shows "12", and a null number shows
        // "—".
        Text(
            text = player.number?.toString()?.take(2) ?: "—",
            modifier = Modifier.width(28.dp),
            color = Color.White.copy(alpha = 0.55f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(text = player.name, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Text(text = "Age ${player.age}", color = Color.White.copy(alpha = 0.45f), fontSize = 10.sp)
        }
    }
    HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.05f))
}

/** The team's upcoming fixtures, then its recent results. */
@Composable
internal fun MatchesTab(fixtures: TeamFixturesPayload?, loading: Boolean, teamId: Int) {
    // The full spinner appears only while loading with no payload yet. Once fixtures exist, they
    // stay visible during a reload.
    if (loading && fixtures == null) {
        Box(Modifier.fillMaxWidth().padding(vertical = 32.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size(24.dp), color = Color(0xFF22C10C), strokeWidth = 2.dp)
        }
        return
    }
    val upcoming = fixtures?.upcoming.orEmpty()
    val recent = fixtures?.recent.orEmpty()
    LazyColumn(Modifier.fillMaxWidth().fillMaxHeight(0.85f)) {
        // The empty message is a lazy item, so the trailing spacer item is still added after it.
        if (upcoming.isEmpty() && recent.isEmpty()) {
            item {
                Box(Modifier.fillMaxWidth().padding(vertical = 32.dp), contentAlignment = Alignment.Center) {
                    Text(text = "No matches available", color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
                }
            }
        }
        if (upcoming.isNotEmpty()) {
            item { MatchesSectionHeader("Upcoming") }
            // Upcoming fixtures come before recent results, each list in the order given, and both
            // use the same row.
            items(upcoming) { FixtureRow(it, teamId) }
        }
        if (recent.isNotEmpty()) {
            item {
                Spacer(Modifier.height(6.dp))
                MatchesSectionHeader("Recent results")
            }
            items(recent) { FixtureRow(it, teamId) }
        }
        item { Spacer(Modifier.height(24.dp)) }
    }
}

@Composable
private fun MatchesSectionHeader(text: String) {
    // Same uppercasing with Locale.ROOT as SectionTitle, but in the accent colour and without the
    // trailing spacer.
    Text(
        text = text.uppercase(Locale.ROOT),
        modifier = Modifier.padding(top = 4.dp, bottom = 6.dp),
        color = Color(0xFF22C10C),
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 1.5.sp,
    )
}

/** W/D/L tiles of the last five played fixtures, seen from the team with [teamId]. */
@Composable
private fun LastFiveStrip(list: List<FixtureItem>, teamId: Int) {
    // Only fixtures with both scores count, and the first five of those are taken in list order,
    // not sorted by date.
    val played = list.filter { it.goals.home != null && it.goals.away != null }.take(5)
    if (played.isEmpty()) return
    SectionTitle("Last 5")
    Row(Modifier.padding(bottom = 16.dp)) {
        for (fixture in played) {
            val home = fixture.goals.home ?: 0
            val away = fixture.goals.away ?: 0
            // The difference is taken from the away side only when the away id matches; in every
            // other case, including a teamId found in neither side, it is home minus away. For
            // example, teamId as away side with a 1-3 score gives 3-1 = 2, which is a win.
            val diff = if (fixture.away.id == teamId) away - home else home - away
            val (letter, color) = when {
                diff > 0 -> "W" to Color(0xFF4CAF50)
                diff < 0 -> "L" to Color(0xFFEF5350)
                else -> "D" to Color(0xFF9E9E9E)
            }
            Box(
                Modifier.padding(end = 4.dp).size(26.dp).clip(RoundedCornerShape(6.dp)).background(color),
                contentAlignment = Alignment.Center,
            ) {
                Text(letter, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

/** The competitions the team plays in this season. */
@Composable
private fun LeaguesCard(leagues: List<TeamLeague>) {
    // Each competition row shows its logo, its name cut to one line and its type on the right; an
    // empty list draws nothing.
    if (leagues.isEmpty()) return
    SectionTitle("Competitions")
    for (league in leagues) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            TeamLogo(url = league.logo, size = 20.dp)
            Spacer(Modifier.width(10.dp))
            Text(league.name, Modifier.weight(1f), color = Color.White, fontSize = 13.sp, maxLines = 1)
            Text(league.type, color = Color.White.copy(alpha = 0.45f), fontSize = 10.sp)
        }
    }
    Spacer(Modifier.height(18.dp))
}

/** One club of the player's career with its season range. */
@Composable
private fun CareerTeamRow(item: CareerTeam) {
    Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        if (item.team.logo.isNotBlank()) {
            TeamLogo(url = item.team.logo, size = 32.dp)
            Spacer(Modifier.width(12.dp))
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.team.name, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            // Seasons are sorted ascending, and only the first and last form the range.
            val sorted = item.seasons.sorted()
            // Only the lowest and highest season make the range: [2015, 2020] gives "2015–2020".
            val range = if (sorted.size > 1) "${sorted.first()}–${sorted.last()}" else sorted.firstOrNull()?.toString().orEmpty()
            // The count uses the number of entries, with "season" singular only for exactly one.
            // An empty list gives an empty range followed by "0 seasons".
            Text(
                text = "$range  ·  ${sorted.size} season${if (sorted.size != 1) "s" else ""}",
                color = Color.White.copy(alpha = 0.5f),
                fontSize = 10.sp,
            )
        }
    }
    HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.06f))
}

/** One transfer: date, from → to, and its type unless blank or "N/A". */
@Composable
private fun TransferRow(transfer: Transfer) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Only the first ten characters of the date are shown, in a fixed 80dp column.
        Text(text = transfer.date.take(10), color = Color.White.copy(alpha = 0.5f), fontSize = 10.sp, modifier = Modifier.width(80.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The loop draws the from team, then the to team after an arrow; a blank logo is
                // skipped and a blank name prints "—".
                for ((index, team) in listOf(transfer.teams.from, transfer.teams.to).withIndex()) {
                    if (index == 1) Text(text = " → ", color = Color.White.copy(alpha = 0.5f), fontSize = 11.sp)
                    if (team.logo.isNotBlank()) {
                        TeamLogo(url = team.logo, size = 16.dp)
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    Text(text = team.name.ifBlank { "—" }, color = Color.White, fontSize = 11.sp)
                }
            }
            // A type that is blank or exactly "N/A" is hidden.
            if (transfer.type.isNotBlank() && transfer.type != "N/A") {
                Text(text = transfer.type, color = Color(0xFF22C10C), fontSize = 10.sp)
            }
        }
    }
    HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.05f))
}

/** Colour of a sidelined spell: suspensions amber, everything else (injuries, illness) red. */
private fun typeColour(type: String): Color =
    if (type.contains("suspen", ignoreCase = true) || type.contains("card", ignoreCase = true)) Color(0xFFFFA726)
    else Color(0xFFEF5350)
