/*
 * Draws three league tabs from optional payloads: a fixture list, a knockout bracket and a season
 * history. Each public composable first settles its status. While the payload is still null,
 * loading takes priority over an error. The error message is shown only when nothing has been
 * received. The knockout tab and hasKnockout both recognise rounds through koRank's text matching.
 * KnockoutBracket places every card at fixed dp coordinates and draws connector lines under the
 * cards on a Canvas. When a league has no knockout fixtures and columnIndex is 2 or more,
 * synthesizeBracket supplies placeholder rounds.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Background behind the scrollable bracket area.
 */
private val BG = Color(0xFF080F08)
/**
 * Used for live scores, the live minute and the "Current" season badge.
 */
private val LIVE = Color(0xFF43A047)

// --- Fixtures ---

@Composable
fun FixturesContent(payload: FixturesPayload?, loading: Boolean, error: Boolean = false) {
    // Cached fixtures stay on screen during a refresh; the spinner appears only before the first
    // payload arrives.
    if (loading && payload == null) { Loading(); return }
    if (error && payload == null) { Empty("Couldn't load — pull down to refresh"); return }
    val fixtures = payload?.fixtures.orEmpty()
    if (fixtures.isEmpty()) { Empty("No fixtures available"); return }

    // "All" is always the first chip, followed by each round name in the order it first appears in
    // the fixture list.
    val rounds = remember(fixtures) { listOf("All") + fixtures.map { it.round }.distinct() }
    // The filter is remembered with no key, so it keeps its value when fixtures change.
    var roundFilter by remember { mutableStateOf("All") }
    val shown = if (roundFilter != "All") fixtures.filter { it.round == roundFilter } else fixtures

    // Both formatters use the device locale and are created once for each composition, because
    // SimpleDateFormat is costly to build.
    val dateFormat = remember { SimpleDateFormat("EEE, dd MMM", Locale.getDefault()) }
    val timeFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }

    Column(modifier = Modifier.fillMaxSize()) {
        // Round chips
        LazyRow(
            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
        ) {
            // The spacer sits inside each item, so the last chip also gets a trailing 6dp gap.
            items(rounds) { round ->
                Chip(round, round == roundFilter) { roundFilter = round }
                Spacer(Modifier.width(6.dp))
            }
        }
        HorizontalDivider(thickness = 0.5.dp, color = Color.White.copy(alpha = 0.08f))

        // Fixtures grouped by day, keeping list order.
        val byDay = remember(shown) {
            shown.groupByTo(LinkedHashMap<String, MutableList<Fixture>>()) {
                // ts is in epoch seconds, so it is multiplied by 1000 to get milliseconds. A zero
                // or negative timestamp groups the fixture under "TBD". Day labels must match the
                // labels computed for targetDay.
                if (it.ts > 0L) dateFormat.format(Date(it.ts * 1000)) else "TBD"
            }
        }
        val listState = rememberLazyListState()
        // Day of the first unfinished fixture, or of the last one when all are finished.
        val targetDay = remember(shown) {
            // For example, if the first two fixtures are finished and the third is not, the target
            // is the third fixture's day. If every fixture is finished, the target is the day of
            // the last one.
            val target = shown.firstOrNull { !it.finished } ?: shown.lastOrNull()
            target?.let { if (it.ts > 0L) dateFormat.format(Date(it.ts * 1000)) else "TBD" }
        }
        // List index of that day's header: every day takes one header item plus its rows.
        val targetIndex = remember(byDay, targetDay) {
            run {
                if (targetDay == null) return@run 0
                var index = 0
                for ((day, dayFixtures) in byDay) {
                    if (day == targetDay) return@run index
                    // Example: with day A holding 3 fixtures and day B holding 2, A's header is at
                    // index 0 and B's header is at index 4.
                    index += dayFixtures.size + 1
                }
                // A target day that is not found falls back to the top of the list.
                0
            }
        }
        // The effect is keyed on roundFilter so that switching back to "All" scrolls to the target
        // again. Filtered views, and a target of index 0, stay at the current position.
        LaunchedEffect(targetIndex, roundFilter) {
            if (roundFilter == "All" && targetIndex > 0) listState.scrollToItem(targetIndex)
        }
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            for ((day, dayFixtures) in byDay) {
                item {
                    Text(day, Modifier.padding(horizontal = 12.dp, vertical = 8.dp), color = GOLD, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
                // Keys must be unique across every day, because LazyColumn rejects duplicate keys
                // in one list.
                items(dayFixtures, key = { it.id }) { FixtureRow(it, timeFormat) }
            }
            // Bottom spacer so the last row is not flush with the screen edge.
            item { Spacer(Modifier.height(24.dp)) }
        }
    }
}

/**
 * One fixture row. The home side is right-aligned, a fixed 64dp centre box shows the result or the
 * kickoff time, and the away side is left-aligned. Both sides get equal weight, so the centre box
 * stays centred.
 */
@Composable
private fun FixtureRow(fixture: Fixture, format: SimpleDateFormat) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With fill = false, the name shrinks only when it is too long, and Arrangement.End
            // keeps it against the logo.
            Text(fixture.home.name, Modifier.weight(1f, fill = false), color = Color.White, fontSize = 12.sp, textAlign = TextAlign.End, maxLines = 1)
            Spacer(Modifier.width(8.dp))
            TeamLogo(fixture.home.logo)
        }
        Box(Modifier.width(64.dp), contentAlignment = Alignment.Center) {
            // finished is checked before live, so a fixture flagged as both shows the plain white
            // final score.
            when {
                // A missing goal count is shown as 0.
                fixture.finished -> Text("${fixture.gh ?: 0} - ${fixture.ga ?: 0}", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                fixture.live -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("${fixture.gh ?: 0} - ${fixture.ga ?: 0}", color = LIVE, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    // Shows the elapsed minute with a prime mark, such as 67', or the word LIVE
                    // when no minute is given.
                    Text(fixture.elapsed?.let { "$it'" } ?: "LIVE", color = LIVE, fontSize = 9.sp)
                }
                else -> Text(
                    if (fixture.ts > 0L) format.format(Date(fixture.ts * 1000)) else "TBD",
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 12.sp,
                )
            }
        }
        Row(
            Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TeamLogo(fixture.away.logo)
            Spacer(Modifier.width(8.dp))
            Text(fixture.away.name, Modifier.weight(1f, fill = false), color = Color.White, fontSize = 12.sp, maxLines = 1)
        }
    }
    HorizontalDivider(thickness = 0.3.dp, color = Color.White.copy(alpha = 0.05f))
}

// --- Knockout ---

@Composable
fun KnockoutContent(payload: FixturesPayload?, loading: Boolean, columnIndex: Int, error: Boolean = false, onShowGroups: () -> Unit) {
    // When columnIndex is 2 or more, a placeholder bracket can be built without data, so the error
    // message is limited to smaller values.
    if (error && payload == null && columnIndex < 2) {
        Empty("Couldn't load — pull down to refresh")
        return
    }
    val fixtures = payload?.fixtures.orEmpty()
    // Third-place matches (rank 6) are left out of the bracket.
    val knockout = fixtures.filter { isKnockout(it.round) && koRank(it.round) != 6 }
    // remember compares keys with equals, so a freshly filtered but equal list does not rebuild
    // the bracket.
    val bracket = remember(columnIndex, knockout) {
        if (knockout.isNotEmpty()) {
            // Rounds are grouped by their exact text, ordered by koRank from play-offs to final,
            // and each round's fixtures are ordered by kickoff time.
            knockout.groupBy { it.round }.entries.map { it.key to it.value }
                .sortedBy { koRank(it.first) }
                .map { (round, f) -> round to f.sortedBy { it.ts } }
        } else if (columnIndex >= 2) {
            // An empty synthesized result becomes null, which leads to the loading or "league
            // format" message below.
            synthesizeBracket(columnIndex).takeIf { it.isNotEmpty() }
        } else {
            null
        }
    }

    if (bracket == null) {
        // With a null bracket, the spinner shows only while the first payload is still loading.
        if (loading && payload == null) Loading() else Empty("No knockout stage — this is a league format")
        return
    }

    // Resets to the first round whenever the bracket changes.
    var selectedKoRound by remember(bracket) { mutableStateOf(0) }

    Column(Modifier.fillMaxSize()) {
        LazyRow(
            Modifier.fillMaxWidth().padding(vertical = 6.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
        ) {
            item {
                // The Groups chip is never shown as selected; it only hands control back through
                // onShowGroups.
                Chip("Groups", false, onShowGroups)
                Spacer(Modifier.width(6.dp))
            }
            // The chip index matches the column index in the bracket, and it is passed to
            // KnockoutBracket as the column to centre.
            itemsIndexed(bracket) { i, (round, _) ->
                Chip(koDisplayName(round), selectedKoRound == i) { selectedKoRound = i }
                Spacer(Modifier.width(6.dp))
            }
        }
        HorizontalDivider(thickness = 0.5.dp, color = Color.White.copy(alpha = 0.08f))
        Box(Modifier.weight(1f)) {
            KnockoutBracket(bracket, selectedKoRound)
        }
    }
}

/**
 * Card width in dp. All bracket geometry below uses plain floats that are turned into dp at the
 * point of use.
 */
private const val CARD_W = 176f
private const val CARD_H = 96f
private const val H_GAP = 44f
/**
 * Vertical gap between cards; each card slot is CARD_H + V_GAP = 114dp tall.
 */
private const val V_GAP = 18f
/**
 * Height of the round title band above every column; all card y positions are offset by it.
 */
private const val TITLE_H = 34f

/**
 * Lays out the rounds as fixed-width columns inside a canvas that scrolls both ways. Each card's y
 * position is computed ahead of time, so a later round sits between the two matches that feed it.
 * The selected round is animated towards the middle of the viewport.
 */
@Composable
private fun KnockoutBracket(rounds: List<Pair<String, List<Fixture>>>, initialFocus: Int = 0) {
    val fmt = remember { SimpleDateFormat("dd MMM", Locale.getDefault()) }
    val (centers, feeders) = remember(rounds) {
        val counts = rounds.map { it.second.size }
        // The span comes from the round with the most fixtures, and every round shares it. The
        // floor of one slot keeps the span non-zero when no round has fixtures.
        val span = ((counts.maxOrNull() ?: 0) * (CARD_H + V_GAP)).coerceAtLeast(CARD_H + V_GAP)
        // For each round, the earlier round with twice as many matches, or -1.
        val feeders = IntArray(rounds.size) { -1 }
        for (i in rounds.indices) {
            for (j in i - 1 downTo 0) {
                // The search goes backwards to the nearest earlier round with exactly twice as
                // many fixtures. Rounds with no such predecessor keep -1 and are spaced evenly.
                if (counts[j] == counts[i] * 2) {
                    feeders[i] = j
                    break
                }
            }
        }
        // Vertical centre of each card: midway between its two feeder matches, else evenly spread.
        val centers = ArrayList<FloatArray>()
        rounds.forEachIndexed { i, (_, roundFixtures) ->
            val count = roundFixtures.size
            val feeder = feeders[i]
            // Example with counts 4, 2, 1: the span is 456. The first round's centres are 57, 171,
            // 285 and 399. The second round's are 114 and 342. The final's is 228.
            centers.add(FloatArray(count) { k ->
                if (feeder >= 0 && centers[feeder].size == count * 2) {
                    (centers[feeder][k * 2] + centers[feeder][k * 2 + 1]) / 2f
                } else {
                    (k + 0.5f) * span / count
                }
            })
        }
        centers to feeders
    }
    // This uses the same slot count as the span, so every card fits. Without rounds, one slot is
    // reserved.
    val columnHeight = (rounds.maxOfOrNull { it.second.size } ?: 1) * (CARD_H + V_GAP) + TITLE_H
    val totalWidth = rounds.size * (CARD_W + H_GAP)
    val lineColor = Color.White.copy(alpha = 0.18f)
    val density = LocalDensity.current
    BoxWithConstraints(Modifier.fillMaxSize().clipToBounds()) {
        val horizontal = rememberScrollState()
        val vertical = rememberScrollState()
        // Viewport width in dp, the same unit used by the bracket geometry.
        val viewportWidth = maxWidth.value
        // Bring the selected round into the middle of the viewport.
        LaunchedEffect(initialFocus) {
            // Example: with a 400dp viewport and focus 2, x = 440 - 112 = 328dp. Negative values
            // are raised to 0, so the first round is never scrolled before the start.
            val x = initialFocus * (CARD_W + H_GAP) - (viewportWidth - CARD_W) / 2f
            // The effect is keyed only on initialFocus, so a change in viewport width alone does
            // not scroll again.
            horizontal.animateScrollTo(with(density) { x.coerceAtLeast(0f).dp.roundToPx() })
        }
        // Scroll modifiers come after the background, so the background stays fixed while the
        // content moves. The outer clipToBounds keeps scrolled content inside the box.
        Box(Modifier.fillMaxSize().background(BG).horizontalScroll(horizontal).verticalScroll(vertical)) {
            // The explicit size gives both scroll states their content extent.
            Box(Modifier.size(totalWidth.dp, columnHeight.dp)) {
                // Connector lines from each pair of feeder matches to the match they lead to.
                Canvas(Modifier.matchParentSize()) {
                    val stroke = 1.dp.toPx()
                    centers.forEachIndexed { i, ys ->
                        val feeder = feeders[i]
                        if (feeder < 0) return@forEachIndexed
                        val feederYs = centers[feeder]
                        // Lines start at the feeder card's right edge and end at the target card's
                        // left edge. They turn at the middle of the 44dp gap.
                        val startX = (feeder * (CARD_W + H_GAP) + CARD_W).dp.toPx()
                        val endX = (i * (CARD_W + H_GAP)).dp.toPx()
                        val midX = (startX + endX) / 2f
                        ys.forEachIndexed { k, y ->
                            val toY = (TITLE_H + y).dp.toPx()
                            // Target k is fed by matches 2k and 2k+1. Any missing source is
                            // skipped.
                            for (source in intArrayOf(k * 2, k * 2 + 1)) {
                                if (source < feederYs.size) {
                                    val fromY = (TITLE_H + feederYs[source]).dp.toPx()
                                    drawLine(lineColor, Offset(startX, fromY), Offset(midX, fromY), stroke)
                                    drawLine(lineColor, Offset(midX, fromY), Offset(midX, toY), stroke)
                                }
                            }
                            // One horizontal segment runs from the elbow to the target card, drawn
                            // once for each target.
                            drawLine(lineColor, Offset(midX, toY), Offset(endX, toY), stroke)
                        }
                    }
                }
                rounds.forEachIndexed { i, (round, roundFixtures) ->
                    val x = i * (CARD_W + H_GAP)
                    Text(
                        koDisplayName(round),
                        Modifier.offset(x.dp, 0.dp).width(CARD_W.dp).height(TITLE_H.dp),
                        color = if (i == initialFocus) GOLD else Color.White.copy(alpha = 0.7f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    roundFixtures.forEachIndexed { k, fixture ->
                        val y = TITLE_H + centers[i][k] - CARD_H / 2f
                        Box(Modifier.offset(x.dp, y.dp).size(CARD_W.dp, CARD_H.dp)) {
                            BracketCard(fixture, fmt)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun BracketCard(fixture: Fixture, fmt: SimpleDateFormat) {
    // A card has a winner only if the fixture is finished and one score is strictly higher. A draw
    // marks neither side, and null scores count as 0.
    val homeWon = fixture.finished && (fixture.gh ?: 0) > (fixture.ga ?: 0)
    val awayWon = fixture.finished && (fixture.ga ?: 0) > (fixture.gh ?: 0)
    Column(
        Modifier.fillMaxSize().padding(4.dp).clip(RoundedCornerShape(10.dp)).background(CARD)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // Timestamps are in seconds, as in the fixture list. Without a time, the card says "Date
        // TBD".
        Text(if (fixture.ts > 0L) fmt.format(Date(fixture.ts * 1000)) else "Date TBD", color = Color.White.copy(alpha = 0.4f), fontSize = 9.sp)
        Spacer(Modifier.height(4.dp))
        BracketSide(fixture.home, fixture.gh, isWinner = homeWon, isLoser = awayWon)
        HorizontalDivider(Modifier.padding(vertical = 4.dp), thickness = 0.4.dp, color = Color.White.copy(alpha = 0.08f))
        BracketSide(fixture.away, fixture.ga, isWinner = awayWon, isLoser = homeWon)
    }
}

@Composable
private fun BracketSide(side: FixtureSide, score: Int?, isWinner: Boolean, isLoser: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TeamLogo(side.logo, 16.dp)
        Spacer(Modifier.width(6.dp))
        // Blank names are shown as TBD. The loser's name and score are dimmed, and the winner's
        // name is bold.
        Text(side.name.ifBlank { "TBD" }, Modifier.weight(1f), color = if (isLoser) Color.White.copy(alpha = 0.55f) else Color.White, fontSize = 11.sp, fontWeight = if (isWinner) FontWeight.Bold else FontWeight.Normal, maxLines = 1)
        // No score text is drawn when the score is null.
        score?.let { Text(it.toString(), color = if (isLoser) Color.White.copy(alpha = 0.55f) else GOLD, fontSize = 12.sp, fontWeight = FontWeight.Bold) }
    }
}

// --- Seasons ---

@Composable
fun SeasonsContent(payload: SeasonsPayload?, loading: Boolean, error: Boolean = false, onOpenTable: (Int) -> Unit) {
    // Status is checked in priority order: first load, then error with no data, then empty
    // history.
    val seasons = payload?.seasons.orEmpty()
    when {
        loading && payload == null -> Loading()
        error && payload == null -> Empty("Couldn't load — pull down to refresh")
        seasons.isEmpty() -> Empty("No season history")
        else -> LazyColumn(Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
            // Years are the keys, so each season must have a distinct year.
            items(seasons, key = { it.year }) { SeasonCard(it, onOpenTable) }
            item { Spacer(Modifier.height(24.dp)) }
        }
    }
}

@Composable
private fun SeasonCard(entry: SeasonEntry, onOpenTable: (Int) -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(vertical = 6.dp).clip(RoundedCornerShape(12.dp)).background(CARD)
            .padding(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(seasonLabel(entry.year, entry.current), Modifier.weight(1f), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            if (entry.current) {
                Box(
                    Modifier.clip(RoundedCornerShape(6.dp)).background(LIVE.copy(alpha = 0.2f))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                ) { Text("Current", color = LIVE, fontSize = 10.sp, fontWeight = FontWeight.Bold) }
            }
        }
        // The winner and runner-up lines appear only when those teams are present.
        entry.winner?.let { SeasonPlace("Winner", it) }
        entry.runnerUp?.let { SeasonPlace("Runner-up", it) }
        // The "View table" row appears only for seasons with standings. Tapping anywhere across
        // its width passes the season's year to onOpenTable.
        if (entry.hasStandings) {
            Spacer(Modifier.height(8.dp))
            HorizontalDivider(thickness = 0.4.dp, color = Color.White.copy(alpha = 0.08f))
            Box(
                Modifier.fillMaxWidth().clickable { onOpenTable(entry.year) }.padding(top = 8.dp),
                contentAlignment = Alignment.CenterEnd,
            ) { Text("View table", color = GOLD, fontSize = 12.sp, fontWeight = FontWeight.SemiBold) }
        }
    }
}

@Composable
private fun SeasonPlace(label: String, t: SeasonTeam) {
    Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        TeamLogo(t.logo, 22.dp)
        Spacer(Modifier.width(10.dp))
        Column {
            Text(t.name, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            Text(label, color = Color.White.copy(alpha = 0.5f), fontSize = 10.sp)
        }
    }
}

/**
 * For example, 2023 gives "2023/24", and 1999 gives "1999/00" because only the last two digits of
 * the next year are kept.
 */
private fun seasonLabel(year: Int, current: Boolean) = "$year/${(year + 1).toString().takeLast(2)}"

// --- Shared ---

@Composable
private fun Empty(msg: String) = Box(Modifier.fillMaxSize(), Alignment.Center) {
    // Fills the whole area, so messages are centred like the loading spinner.
    Text(msg, color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
}

@Composable
private fun Loading() = Box(Modifier.fillMaxSize(), Alignment.Center) {
    CircularProgressIndicator(color = GOLD)
}

@Composable private fun Chip(label: String, selected: Boolean, onClick: () -> Unit) {
    // The clip comes before the background and the click, so both the fill and the touch ripple
    // follow the rounded shape.
    Box(
        Modifier.clip(RoundedCornerShape(20.dp)).background(if (selected) GOLD else CARD).clickable { onClick() }.padding(horizontal = 12.dp, vertical = 6.dp),
    ) { Text(label, color = if (selected) Color.Black else Color.White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold) }
}

/** Team logo, 22dp unless a size is given. */
@Composable
private fun TeamLogo(url: String?, size: Dp = 22.dp) {
    // The fully qualified name is needed because this private function has the same simple name;
    // an unqualified call would call itself.
    com.weldetor.tv.ui.component.TeamLogo(url, size = size)
}

private fun synthesizeBracket(size: Int): List<Pair<String, List<Fixture>>> {
    // Smallest power of two that is at least twice the given count
    val n = size.let { r -> var p = 1; while (p < r * 2) p *= 2; p }
    // A size of 0 or less leaves n at 1, which produces no rounds.
    if (n < 2) return emptyList()
    var remaining = n
    return buildList {
        while (remaining >= 2) {
            // The round is named after the number of teams still in it, and then it gets half that
            // many placeholder fixtures. With n = 8, this gives Quarter-finals with 4 fixtures,
            // Semi-finals with 2 and the Final with 1.
            val label = koRoundName(remaining)
            remaining /= 2
            add(label to List(remaining) { Fixture(round = label) })
        }
    }
}

// --- Knockout round detection ---

/** Number of teams in a round. 2 = Final, 4 = Semis, 8 = QFs, etc. */
private fun koRoundName(teams: Int): String = when (teams) {
    2 -> "Final"
    4 -> "Semi-finals"
    8 -> "Quarter-finals"
    16 -> "Round of 16"
    32 -> "Round of 32"
    64 -> "Round of 64"
    else -> "Round of $teams"
}

// Round names are matched on lowercased contains.
private fun isKnockout(round: String): Boolean = koRank(round) < 50

/** Round order: smaller = earlier; 6 = third-place match, 50 = not a knockout round. */
private fun koRank(r: String): Int {
    // Trimming is applied before the checks, so only an exact "final" ranks as the final. Names
    // such as "Semi-finals" fall through to the later contains checks.
    val l = r.lowercase().trim()
    return when {
        // This is checked first, because third-place names could also match later patterns.
        l.contains("3rd place") || l.contains("3rd-place") || l.contains("third place") -> 6   // third-place
        l == "final" -> 7
        l.contains("semi") || l.contains("1/2") -> 5
        l.contains("quarter") || l.contains("1/4") -> 4
        l.contains("round of 16") || l.contains("8th final") || l.contains("1/8") -> 3
        l.contains("round of 32") || l.contains("16th final") || l.contains("1/16") -> 2
        l.contains("round of 64") || l.contains("32nd final") -> 1
        // Play-offs rank 0, so they come before every numbered round. Anything unmatched gets 50,
        // which isKnockout treats as not a knockout round.
        l.contains("play-off") || l.contains("play off") || l.contains("playoff") -> 0
        else -> 50
    }
}

/** Presentation name for a knockout round header (Final, Semi-finals, …). */
private fun koDisplayName(r: String): String {
    // The branches follow koRank's order, so each name matches the rank used for sorting. Only the
    // final check trims.
    val l = r.lowercase()
    return when {
        l.contains("3rd place") || l.contains("3rd-place") || l.contains("third place") -> "3rd Place"
        l.trim() == "final" -> "Final"
        l.contains("semi") || l.contains("1/2") -> "Semi-finals"
        l.contains("quarter") || l.contains("1/4") -> "Quarter-finals"
        l.contains("round of 16") || l.contains("8th final") || l.contains("1/8") -> "Round of 16"
        l.contains("round of 32") || l.contains("16th final") || l.contains("1/16") -> "Round of 32"
        l.contains("round of 64") || l.contains("32nd final") -> "Round of 64"
        l.contains("play-off") || l.contains("play off") || l.contains("playoff") -> "Play-offs"
        else -> r
    }
}

/** True when the fixtures include any knockout round. */
fun hasKnockout(fixtures: FixturesPayload?): Boolean =
    fixtures?.fixtures?.any { isKnockout(it.round) } == true
