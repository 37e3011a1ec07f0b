/*
 * Shows football scores in a Compose screen hosted by an activity, with a detail sheet for one
 * match. The activity reads its title and sport extras, starts ScoreCenterViewModel and redraws
 * ScoreCenterScreen from its state flow, which switches between a spinner, a failure message and
 * three tabbed match lists. Tapping a row stores that match in local state, which opens a bottom
 * sheet; the sheet asks MatchDetailViewModel for detail and lays it over the list data as it
 * arrives. Dismissing the sheet clears the detail view model, then resets the open match. The time
 * helpers read timestamps as Unix seconds and turn non-positive values into placeholders.
 */
package com.weldetor.tv.scorecenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.weldetor.tv.R
import com.weldetor.tv.livescore.MatchEvent
import com.weldetor.tv.livescore.ScoreMatch
import com.weldetor.tv.ui.theme.PrimaryColor
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import okhttp3.Headers

/**
 * Screen background behind the header and every list.
 */
private val BG = Color(0xFF080F08)
/**
 * Fill for match rows and for inactive tab pills.
 */
private val CARD = Color(0xFF14241A)

/** Round team crest; a faint circle stands in when there is no logo. */
@Composable
private fun Crest(url: String, size: Float) {
    // isBlank catches empty and whitespace-only URLs; the placeholder keeps the requested size, so
    // crests and placeholders line up in rows.
    if (url.isBlank()) {
        Box(Modifier.size(size.dp).clip(CircleShape).background(Color.White.copy(0.08f)))
        return
    }
    // Each request sends a browser-style User-Agent header, crossfades for 100 ms and shows the
    // app logo drawable if loading fails.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(url)
            .headers(Headers.Builder().add("User-Agent", "Mozilla/5.0").build())
            .crossfade(100)
            .error(R.drawable.onlylogo)
            .build(),
        contentDescription = null,
        modifier = Modifier.size(size.dp),
        contentScale = ContentScale.Fit
    )
}

/** Shown when the selected tab has no matches. */
@Composable
private fun EmptyState() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            "No matches here right now",
            color = Color.White.copy(0.7f), fontSize = 14.sp
        )
    }
}

/** One timeline row: home events start at the left edge, away events are mirrored to the right edge. */
@Composable
private fun EventRow(event: MatchEvent, home: Boolean) {
    val icon = eventIcon(event.kind)
    // The label is the player name, or the team name when that is blank, with a non-blank assist
    // in brackets: player "P" and assist "A" give "P (A)", and a blank assist adds nothing.
    val name = (event.playerName.takeIf { it.isNotBlank() } ?: event.teamName).let { n ->
        event.assistName.takeIf { it.isNotBlank() }?.let { "$n ($it)" } ?: n
    }
    Row(
        horizontalArrangement = if (home) Arrangement.Start else Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    ) {
        // Both branches give the minute a fixed 34 dp slot, so the minutes line up down each side;
        // the away branch reverses the order so its minute sits at the outer right edge.
        if (home) {
            Text("${event.minute}'", color = Color.White.copy(0.5f), fontSize = 11.sp,
                modifier = Modifier.width(34.dp))
            Text(icon, fontSize = 13.sp)
            Spacer(Modifier.width(6.dp))
            Text(name, color = Color.White, fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis, maxLines = 1)
        } else {
            Text(name, color = Color.White, fontSize = 13.sp, textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis, maxLines = 1)
            Spacer(Modifier.width(6.dp))
            Text(icon, fontSize = 13.sp)
            Text("${event.minute}'", color = Color.White.copy(0.5f), fontSize = 11.sp,
                textAlign = TextAlign.End,
                modifier = Modifier.width(34.dp).padding(start = 4.dp))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FootballDetailSheet(match: ScoreMatch, onDismiss: () -> Unit) {
    // viewModel() takes its owner from the composition, here the hosting activity, so every sheet
    // opened shares one instance; that is why dismissing calls clear.
    val vm: MatchDetailViewModel = viewModel()
    // Keyed on fixtureId, so the load runs once per opened match and runs again only when a
    // different fixture is shown, not on each recomposition.
    LaunchedEffect(match.fixtureId) { vm.loadFootball(match.fixtureId) }
    val detail by vm.detail.collectAsState()
    val d = detail
    // The list's logo wins, and the detail logo fills in only a blank one; when both are missing,
    // Crest draws its placeholder.
    val homeLogo = match.teams.home.logo.ifBlank { d?.teams?.home?.logo ?: "" }
    val awayLogo = match.teams.away.logo.ifBlank { d?.teams?.away?.logo ?: "" }
    val homeId = match.teams.home.id
    // Prefer the detail payload once it has arrived; fall back to the list data until then.
    val hh = d?.goals?.home ?: match.goals.home
    val ha = d?.goals?.away ?: match.goals.away
    val pen = d?.score?.penalty
    // The kickoff time comes from the detail when it has loaded, otherwise from the list.
    val ts = d?.timestamp ?: match.timestamp
    val accent = Color(0xFF22C10C)

    ModalBottomSheet(
        onDismissRequest = {
            vm.clear()
            onDismiss()
        },
        modifier = Modifier.statusBarsPadding(),
        containerColor = Color(0xFF0D1F0D),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        Column(
            Modifier.padding(horizontal = 16.dp).fillMaxWidth().padding(bottom = 24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The country is dropped when blank or "World": "England" plus "Premier League" gives
            // "England · Premier League", while "World" leaves the league name alone.
            val where = listOfNotNull(
                match.league.country.takeUnless { it.isBlank() || it == "World" },
                match.league.name
            ).joinToString(" · ")
            Row(verticalAlignment = Alignment.CenterVertically) {
                Crest(match.league.logo, 18f)
                Spacer(Modifier.width(8.dp))
                Text(where, color = accent, fontSize = 11.sp, fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            if (match.league.round.isNotBlank()) {
                Spacer(Modifier.height(2.dp))
                Text(match.league.round, color = Color.White.copy(0.5f), fontSize = 11.sp)
            }

            Spacer(Modifier.height(18.dp))
            // Home team, score, away team.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                ScoreboardTeam(homeLogo, match.teams.home.name, Modifier.weight(1f))
                Column(
                    Modifier.padding(horizontal = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shows "vs" only when both sides are null; if one side is null it shows as 0,
                    // so home 2 with away null reads "2 - 0".
                    Text(
                        if (hh == null && ha == null) "vs" else "${hh ?: 0} - ${ha ?: 0}",
                        color = Color.White, fontSize = 30.sp, fontWeight = FontWeight.Bold
                    )
                    // The penalty line appears only once the detail has a shoot-out score for both
                    // sides.
                    if (pen?.home != null && pen.away != null)
                        Text("pens ${pen.home}-${pen.away}", color = Color.White.copy(0.6f), fontSize = 11.sp)
                }
                ScoreboardTeam(awayLogo, match.teams.away.name, Modifier.weight(1f))
            }

            Spacer(Modifier.height(12.dp))
            // The first value is the short label, the second whether the match counts as live;
            // both feed the else branch below.
            val live = footballStatus(match)
            // Finished, half-time and not-started codes get fixed wording. Other codes go through
            // footballStatus, so "2H" at 67 minutes reads "Live · 67'" and "P" reads "Live · PEN";
            // an unknown non-live code shows the long status, or the short label if that is blank.
            val status = when (match.status.short) {
                "FT", "AET", "PEN" -> "Full time"
                "HT" -> "Half time"
                "NS", "TBD" -> "Kicks off ${kickoffTime(ts)}"
                else -> if (live.second) "Live · ${live.first}" else match.status.long.ifBlank { live.first }
            }
            Box(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                    .background(accent.copy(0.1f))
                    .padding(horizontal = 12.dp, vertical = 10.dp)
            ) {
                Text(status, Modifier.fillMaxWidth(), color = accent, fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            }
            Spacer(Modifier.height(10.dp))
            // Blank date or venue parts are dropped, so with neither the joined string is empty
            // and the line is skipped.
            val meta = listOfNotNull(matchDate(ts).ifBlank { null }, d?.venue?.ifBlank { null })
                .joinToString("  ·  ")
            if (meta.isNotBlank())
                Text(meta, Modifier.fillMaxWidth(), color = Color.White.copy(0.5f), fontSize = 12.sp,
                    textAlign = TextAlign.Center)

            // The match timeline, without VAR rows.
            val events = d?.events.orEmpty().filter { it.kind != "var" }
            if (events.isNotEmpty()) {
                Spacer(Modifier.height(14.dp))
                HorizontalDivider(thickness = 0.5.dp, color = Color.White.copy(0.08f))
                Spacer(Modifier.height(8.dp))
                Text("Match events", color = Color.White.copy(0.55f), fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(6.dp))
                // Only events whose teamId equals the home team id go on the left; every other id,
                // including one matching neither team, is drawn on the away side.
                events.forEach { event ->
                    EventRow(event, home = event.teamId == homeId)
                }
            }
        }
    }
}

@Composable
private fun FootballList(
    matches: List<ScoreMatch>,
    followed: Set<Int>,
    onClick: (ScoreMatch) -> Unit
) {
    // Followed clubs' matches are pinned in their own group above the leagues.
    val mine = if (followed.isEmpty()) emptyList()
    else matches.filter { followed.contains(it.teams.home.id) || followed.contains(it.teams.away.id) }
    // Dropping pinned fixtures by fixtureId means no match shows both in the followed group and
    // under its league.
    val rest = matches.filter { m -> mine.none { it.fixtureId == m.fixtureId } }
    // The key joins name and country, so leagues with the same name in different countries stay
    // separate; groupBy keeps groups in first-seen order, so leagues appear in the order the list
    // gives.
    val leagues = rest.groupBy { "${it.league.name} · ${it.league.country}" }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 24.dp)) {
        if (mine.isNotEmpty()) {
            item { SectionHeader("★ Your clubs") }
            items(mine) { FootballRow(it, onClick) }
        }
        leagues.forEach { (_, rows) ->
            item {
                // groupBy never makes an empty group, so first() is safe here and gives the
                // header's name, country and logo.
                val league = rows.first().league
                LeagueHeader(league.name, league.country, league.logo)
            }
            items(rows) { FootballRow(it, onClick) }
        }
    }
}

@Composable
fun FootballRow(m: ScoreMatch, onClick: (ScoreMatch) -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 3.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(CARD)
            .clickable { onClick(m) }
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Upcoming games show their kickoff time, with the date when it isn't today.
        Box(Modifier.width(48.dp), contentAlignment = Alignment.Center) {
            if (m.status.short == "NS" || m.status.short == "TBD") {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // isToday returns true for a missing timestamp, so no date line is added;
                    // kickoffTime then shows "•".
                    if (!isToday(m.timestamp))
                        Text(shortDate(m.timestamp), color = Color.White.copy(0.45f), fontSize = 9.sp,
                            fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
                    Text(kickoffTime(m.timestamp), color = Color.White.copy(0.6f), fontSize = 11.sp,
                        fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                }
            } else {
                // Live statuses draw their label in red, every other status in dim white.
                val status = footballStatus(m)
                Text(status.first, fontSize = 11.sp, fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    color = if (status.second) Color(0xFFE53935) else Color.White.copy(0.5f))
            }
        }
        Spacer(Modifier.width(6.dp))
        Column(Modifier.weight(1f)) {
            TeamLine(m.teams.home.logo, m.teams.home.name, m.goals.home)
            Spacer(Modifier.height(5.dp))
            TeamLine(m.teams.away.logo, m.teams.away.name, m.goals.away)
        }
    }
}

@Composable
private fun FootballTabs(state: ScoreCenterUiState.Football, onClick: (ScoreMatch) -> Unit) {
    // rememberSaveable keeps the chosen tab across configuration changes; it starts on Live (index
    // 0).
    var tab by rememberSaveable { mutableStateOf(0) }
    // Each pill shows its list size, so counts update with every new state even while another tab
    // is open.
    val tabs = listOf("Live" to state.live.size, "Upcoming" to state.upcoming.size, "Finished" to state.finished.size)
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        tabs.forEachIndexed { i, (label, count) ->
            val active = tab == i
            Box(
                Modifier.weight(1f)
                    .clip(RoundedCornerShape(18.dp))
                    .background(if (active) PrimaryColor else CARD)
                    .clickable { tab = i }
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "${if (i == 0) "● " else ""}$label  $count",
                    color = if (active) Color.Black else Color.White.copy(0.7f),
                    fontSize = 12.sp, fontWeight = FontWeight.Bold
                )
            }
        }
    }
    // Any index other than 0 or 1 falls through to the finished list.
    val shown = when (tab) { 0 -> state.live; 1 -> state.upcoming; else -> state.finished }
    // An empty tab shows the placeholder text instead of an empty LazyColumn.
    if (shown.isEmpty()) EmptyState() else FootballList(shown, state.followedExtIds, onClick)
}

@Composable
fun ScoreCenterScreen(title: String, state: ScoreCenterUiState, onBack: () -> Unit) {
    // Held with plain remember, so an open sheet closes if the activity is recreated.
    var openMatch by remember { mutableStateOf<ScoreMatch?>(null) }
    Column(Modifier.fillMaxSize().background(BG)) {
        Row(
            Modifier.fillMaxWidth().statusBarsPadding().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Filled.ArrowBack, "Back",
                modifier = Modifier.size(40.dp).clip(CircleShape).clickable(onClick = onBack).padding(8.dp),
                tint = Color.White
            )
            Text(title, Modifier.weight(1f).padding(start = 4.dp), color = Color.White, fontSize = 18.sp,
                fontWeight = FontWeight.Bold)
        }

        when (state) {
            is ScoreCenterUiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = PrimaryColor)
            }

            is ScoreCenterUiState.Failed -> Box(Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
                Text(
                    "Couldn't load live scores.\nCheck your connection — retrying…",
                    color = Color.White.copy(0.7f), fontSize = 14.sp, textAlign = TextAlign.Center
                )
            }

            is ScoreCenterUiState.Football -> FootballTabs(state) { openMatch = it }
        }
        // The sheet is composed after the column content and only while a match is set; its
        // dismiss callback sets it back to null, which removes it.
        openMatch?.let { m -> FootballDetailSheet(m) { openMatch = null } }
    }
}

/**
 * basicMarquee below needs this opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TeamLine(logo: String, name: String, goals: Int?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Crest(logo, 20f)
        Spacer(Modifier.width(8.dp))
        // weight(1f) lets the name take the free space between crest and score, and basicMarquee
        // scrolls names too long for it.
        Text(name, modifier = Modifier.weight(1f).basicMarquee(), color = Color.White,
            fontSize = 13.sp, fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis, maxLines = 1)
        Spacer(Modifier.width(8.dp))
        // No score yet shows as "-".
        Text(goals?.toString() ?: "-", color = Color.White,
            fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun LeagueHeader(name: String, country: String, logo: String) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Crest(logo, 18f)
        Spacer(Modifier.width(8.dp))
        // Same "World" rule as the detail sheet, with the country before the league name.
        Text(
            if (country.isNotBlank() && country != "World") "$country · $name" else name,
            color = Color.White.copy(0.55f), fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis, maxLines = 1
        )
    }
}

@Composable
private fun ScoreboardTeam(logo: String, name: String, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Crest(logo, 44f)
        Spacer(Modifier.height(6.dp))
        // A blank name becomes a dash, and long names wrap to two lines before they are cut short.
        Text(
            if (name.isBlank()) "—" else name,
            color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 2
        )
    }
}

@Composable
fun SectionHeader(text: String) {
    Text(
        text,
        Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
        color = PrimaryColor, fontSize = 12.sp, fontWeight = FontWeight.Bold
    )
}

/**
 * Maps event kind codes to emoji; any code not listed, such as a new kind, gets a plain bullet.
 * VAR rows are filtered out before this point.
 */
private fun eventIcon(kind: String): String = when (kind) {
    "goal", "pen_goal", "og" -> "⚽"
    "yc" -> "🟨"
    "rc" -> "🟥"
    "sub" -> "🔁"
    "pen_miss" -> "❌"
    else -> "•"
}

/**
 * Returns a short label and a live flag. In play, the label is the elapsed minute through toInt,
 * so 45 gives "45'", or the bare code when elapsed is missing. "HT", "P" and "BT" also count as
 * live, not-started games show their kickoff time, and a blank code becomes a bullet.
 */
private fun footballStatus(m: ScoreMatch): Pair<String, Boolean> = when (m.status.short) {
    "1H", "2H", "ET" -> (m.status.elapsed?.let { "${it.toInt()}'" } ?: m.status.short) to true
    "HT" -> "HT" to true
    "FT", "AET", "PEN" -> "FT" to false
    "NS", "TBD" -> kickoffTime(m.timestamp) to false
    "P", "BT" -> "PEN" to true
    else -> m.status.short.ifBlank { "•" } to false
}

/**
 * Compares calendar year and day-of-year in the device time zone; a timestamp of zero or below
 * counts as today, so callers add no date.
 */
private fun isToday(timestamp: Long): Boolean {
    if (timestamp <= 0) return true
    // The timestamp is in seconds, so it is multiplied by 1000 for Calendar's milliseconds.
    val kickoff = Calendar.getInstance().apply { timeInMillis = timestamp * 1000L }
    val today = Calendar.getInstance()
    return kickoff.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
        kickoff.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
}

private fun kickoffTime(timestamp: Long): String {
    // Returns a bullet for a missing time; otherwise 24-hour "HH:mm" in the default locale and
    // time zone.
    if (timestamp <= 0) return "•"
    return java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
        .format(java.util.Date(timestamp * 1000L))
}

private fun matchDate(timestamp: Long): String {
    // Missing timestamps give an empty string, which the detail sheet drops from its meta line.
    if (timestamp <= 0) return ""
    // Formats as abbreviated weekday, day of month and abbreviated month name in the default
    // locale.
    return java.text.SimpleDateFormat("EEE, d MMM", java.util.Locale.getDefault())
        .format(java.util.Date(timestamp * 1000L))
}

private fun shortDate(timestamp: Long): String {
    // Day and short month only, for the small line above a kickoff time in list rows.
    if (timestamp <= 0) return ""
    return java.text.SimpleDateFormat("d MMM", java.util.Locale.getDefault())
        .format(java.util.Date(timestamp * 1000L))
}

/** Hosts [ScoreCenterScreen] for one sport; started from the drawer through [open]. */
@AndroidEntryPoint
class ScoreCenterActivity : Hilt_ScoreCenterActivity() {
    /**
     * The activity-scoped view model survives configuration changes, so its state flow keeps the
     * last result across rotation.
     */
    private val vm: ScoreCenterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title extra becomes an empty header.
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        setContent {
            val state by vm.state.collectAsState()
            ScoreCenterScreen(title, state) { finish() }
        }
        // Runs on every onCreate, recreation included, after the content is set; a missing sport
        // extra defaults to "football".
        vm.start(intent.getStringExtra(EXTRA_SPORT) ?: "football")
    }

    companion object {
        private const val EXTRA_SPORT = "sport"
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        /**
         * Builds the intent with sport, url and title extras under the keys above.
         */
        fun open(context: Context, sport: String, url: String, title: String) {
            val intent = Intent(context, ScoreCenterActivity::class.java)
                .putExtra(EXTRA_SPORT, sport)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
