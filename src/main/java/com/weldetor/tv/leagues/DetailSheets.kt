/*
 * Builds the Compose panels shown inside league detail sheets on a TV screen: a team's stadium, a
 * five-row slice of the league table and its recent matches, a player's career and profile tabs,
 * trophy lists, league picker cards and a squad grouped by position. Focusable items use the TV
 * Material `Surface`, whose D-pad focus state drives the accent border and the scale. Data arrives
 * already loaded through parameters, and actions go back through callbacks. The only local state
 * is the recent-matches tab in `TeamDetailSheet`, whose keyed effect also starts the fixtures
 * load. The sheets themselves never fetch or store data.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.weldetor.tv.ui.component.TeamLogo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import com.weldetor.tv.R

/**
 * Pill-shaped tab button. `active` takes precedence over `muted` for every colour, so a pill that
 * is both is drawn as active, with an accent fill, black text and an accent border. `muted` only
 * dims the text and border, and the background stays the same faint white as a normal pill.
 */
@Composable
private fun tabPill(
    label: String,
    active: Boolean = false,
    muted: Boolean = false,
    onClick: () -> Unit,
) {
    Surface(
        onClick = onClick,
        colors = ClickableSurfaceDefaults.colors(
            containerColor = when {
                active -> ACCENT
                else   -> Color.White.copy(alpha = 0.05f)
            },
            contentColor = when {
                active -> Color.Black
                muted  -> Color.White.copy(alpha = 0.5f)
                else   -> Color.White
            },
        ),
        shape = ClickableSurfaceDefaults.shape(
            shape = RoundedCornerShape(2.dp)
        ),
        border = ClickableSurfaceDefaults.border(
            border = Border(
                border = BorderStroke(
                    width = 1.dp,
                    color = when {
                        active -> ACCENT
                        muted -> Color.White.copy(alpha = 0.08f)
                        else -> Color.White.copy(alpha = 0.18f)
                    },
                )
            )
        ),
    ) {
        // The weight also marks the active pill, going from Bold to ExtraBold, so the selection
        // stays visible even on a display that renders the accent fill weakly.
        Text(
            text       = label,
            fontFamily = BarlowCondensed,
            fontSize   = 12.sp,
            fontWeight = if (active) FontWeight.ExtraBold else FontWeight.Bold,
            letterSpacing = 1.sp,
            modifier   = Modifier.padding(horizontal = 14.dp, vertical = 7.dp),
        )
    }
}

/**
 * Card for a team's next fixture, seen from the side of `teamId`. A null fixture shows a
 * placeholder line but stays clickable, because `onOpen` is wired on the surface regardless of
 * content.
 */
@Composable
private fun nextMatchCard(
    fx: FixtureItem?,
    teamId: Int,
    onOpen: () -> Unit,
) {
    Surface(
        onClick = onOpen,
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.White.copy(alpha = 0.04f),
            contentColor   = Color.White,
        ),
        shape = ClickableSurfaceDefaults.shape(
            shape = RoundedCornerShape(2.dp)
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(1.dp, ACCENT),
                shape  = RoundedCornerShape(2.dp),
            ),
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.02f),
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (fx == null) {
                Text(
                    text = "No upcoming fixture announced.",
                    fontFamily = HankenGrotesk,
                    fontSize = 12.sp,
                    color = Color.White.copy(alpha = 0.5f),
                )
            } else {
                // The home/away side is decided only by comparing the home team's id. If `teamId`
                // matches neither side, the team is treated as away and the home side is shown as
                // the opponent.
                val isHome = fx.home.id == teamId
                val other  = if (isHome) fx.away else fx.home
                // `fmtFixtureDate` returns a pair that is split into a date part and a time part.
                // The date is upper-cased and joined with a middle dot, e.g. "SAT 12 APR · 20:00"
                // for whatever split that function produces.
                val (datePart, timePart) = fmtFixtureDate(fx.date)
                Text(
                    text = "${datePart.uppercase()} · $timePart",
                    fontFamily = JetBrainsMono,
                    fontSize = 10.sp,
                    letterSpacing = 1.5.sp,
                    color = ACCENT,
                    fontWeight = FontWeight.ExtraBold,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    TeamLogo(url = other.logo, size = 24.dp)
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = other.name,
                            fontFamily = BarlowCondensed,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.ExtraBold,
                            color = Color.White,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // The prefix follows the usual fixture convention: "vs " when this team
                        // hosts and "@ " when it plays away. A missing league name falls back to
                        // "Match".
                        Text(
                            text = (if (isHome) "vs " else "@ ") + (fx.league.name ?: "Match"),
                            fontFamily = HankenGrotesk,
                            fontSize = 10.sp,
                            color = Color.White.copy(alpha = 0.55f),
                        )
                    }
                    // The venue is capped at 130dp and end-aligned so a long stadium name is cut
                    // with an ellipsis instead of squeezing the opponent column, which takes the
                    // remaining width through its weight.
                    Text(
                        text = fx.venue ?: "—",
                        fontFamily = HankenGrotesk,
                        fontSize = 11.sp,
                        color = Color.White.copy(alpha = 0.6f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.widthIn(max = 130.dp),
                        textAlign = TextAlign.End,
                    )
                }
            }
        }
    }
}

/**
 * Career tab with two sections, senior clubs and national team. `loaded` gates everything, so
 * "Loading…" shows until the caller marks the data as fetched. When both lists are empty a single
 * hint replaces the whole list. When only one is empty, both section headers still render and the
 * empty one gets its own hint row.
 */
@Composable
private fun PlayerCareerTab(senior: List<PlayerCareerRow>, national: List<PlayerCareerRow>, loaded: Boolean) {
    when {
        !loaded -> EmptyHint("Loading…")
        loaded && senior.isEmpty() && national.isEmpty() -> EmptyHint("No career summary available.")
        else -> androidx.compose.foundation.lazy.LazyColumn(
            contentPadding  = PaddingValues(vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            modifier = Modifier.fillMaxSize(),
            ) {
            item {
                Text(
                    text = "CLUBS · SENIOR",
                    fontFamily = JetBrainsMono,
                    fontSize = 10.sp,
                    letterSpacing = 1.5.sp,
                    color = Color.White.copy(alpha = 0.5f),
                    modifier = Modifier.padding(start = 4.dp, bottom = 4.dp, top = 4.dp),
                )
            }
            if (senior.isEmpty()) {
                item { EmptyHint("No senior club data.") }
            } else {
                // Rows are added by index, so each list is read in the order the caller supplied.
                // No sorting happens here.
                items(senior.size) { idx -> careerRowCard(senior[idx]) }
            }

            item {
                Text(
                    text = "NATIONAL",
                    fontFamily = JetBrainsMono,
                    fontSize = 10.sp,
                    letterSpacing = 1.5.sp,
                    color = Color.White.copy(alpha = 0.5f),
                    modifier = Modifier.padding(start = 4.dp, bottom = 4.dp, top = 12.dp),
                )
            }
            if (national.isEmpty()) {
                item { EmptyHint("No national data.") }
            } else {
                items(national.size) { idx -> careerRowCard(national[idx]) }
            }
        }
    }
}

/**
 * One career row: a crest or flag, the team name with a subtitle, and three counters. Blank team
 * names show a dash so the row keeps its height.
 */
@Composable
private fun careerRowCard(row: PlayerCareerRow) {
    GlassCard(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // National rows show the country flag instead of the club logo. Both are handed to
            // `TeamLogo`, so that component handles any missing URL.
            val assetUrl = if (row.isNational) row.countryFlag else row.logo
            TeamLogo(url = assetUrl, size = 36.dp)
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = row.team.ifBlank { "—" },
                    fontFamily = BarlowCondensed,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold,
                    color = Color.White,
                )
                // Subtitle priority: position first, then league, then the literal "Career". For
                // example, a row with a blank position and the league "Serie A" shows "Serie A".
                Text(
                    text = when {
                        row.position.isNotBlank() -> row.position
                        row.league.isNotBlank() -> row.league
                        else -> "Career"
                    },
                    fontFamily = HankenGrotesk,
                    fontSize = 10.sp,
                    color = Color.White.copy(alpha = 0.55f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                miniStat("APP", row.appearances)
                miniStat("G", row.goals)
                miniStat("A", row.assists)
            }
        }
    }
}

/**
 * Stacked number-over-label cell. The value is printed raw with `toString`, so zero shows as "0"
 * and a negative count would keep its sign.
 */
@Composable
private fun miniStat(label: String, value: Int) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = value.toString(),
            fontFamily = BarlowCondensed,
            fontSize = 18.sp,
            fontWeight = FontWeight.ExtraBold,
            color = Color.White,
        )
        Text(
            text = label,
            fontFamily = JetBrainsMono,
            fontSize = 9.sp,
            letterSpacing = 1.sp,
            color = Color.White.copy(alpha = 0.5f),
        )
    }
}

/**
 * Team sheet body. `matchTab` lives in plain `remember`, so without the reset inside the effect,
 * switching to another team in the same sheet would keep the previous team's filter. The effect is
 * keyed on `team.id` and runs on first composition and again whenever the id changes. Each run
 * resets the filter to "all" and asks the caller to load fixtures. The stadium card reads its
 * venue from the fixtures payload, so it only appears after that load returns a venue.
 */
@Composable
private fun TeamDetailSheet(
    team: StandingTeam,
    standings: LeagueStandings?,
    row: StandingRow?,
    onLoadFixtures: () -> Unit,
    fixturesPayload: TeamFixturesPayload?,
    loading: Boolean,
    onOpenMatch: (FixtureItem) -> Unit,
) {
    var matchTab by remember { mutableStateOf("all") }
    LaunchedEffect(team.id) {
        matchTab = "all"
        onLoadFixtures()
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        StadiumCard(venue = fixturesPayload?.venue)
        ProfileSectionTitle("LEAGUE TABLE", color = Color.White)
        TeamTableCard(row = row, table = standings?.standings)
        ProfileSectionTitle("RECENT MATCHES", color = Color.White)
        // The pills and the list share `matchTab`. Tapping a pill writes the new value here, and
        // that triggers recomposition of `RecentMatchesList` with the new filter.
        RecentMatchesPills(matchTab) { matchTab = it }
        RecentMatchesList(
            fixturesPayload = fixturesPayload,
            matchTab = matchTab,
            teamId = team.id,
            loading = loading,
            onOpenMatch = onOpenMatch,
        )
    }
}

/**
 * Trophy row with the season on the right. The place is compared case-insensitively to
 * "Runner-up", so "runner-up" or "RUNNER-UP" take the dimmed runner-up styling. Every other place
 * value is rendered as a win.
 */
@Composable
private fun TrophyLine(trophy: TeamTrophy) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = buildAnnotatedString {
                if (trophy.place.equals("Runner-up", ignoreCase = true)) {
                    withStyle(SpanStyle(color = Color.White.copy(alpha = 0.6f), fontWeight = FontWeight.W400)) {
                        append("Runner-up · ")
                    }
                    withStyle(SpanStyle(color = Color.White, fontWeight = FontWeight.Bold)) {
                        append(trophy.competition)
                    }
                } else {
                    // The winner branch always prints a count of one before an accent "×". Each
                    // trophy entry therefore stands for a single title, even when the same
                    // competition appears in several rows.
                    withStyle(SpanStyle(color = Color.White, fontWeight = FontWeight.ExtraBold, fontFamily = BarlowCondensed)) {
                        append("1")
                    }
                    append(" ")
                    withStyle(SpanStyle(color = ACCENT, fontWeight = FontWeight.ExtraBold)) {
                        append("×")
                    }
                    append(" ")
                    withStyle(SpanStyle(color = Color.White, fontWeight = FontWeight.SemiBold)) {
                        append(trophy.competition.ifBlank { "Trophy" })
                    }
                }
            },
            fontSize = 11.sp,
            color = Color.White,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = trophy.season,
            fontFamily = HankenGrotesk,
            fontSize = 10.sp,
            color = Color.White.copy(alpha = 0.6f),
        )
    }
}

/**
 * Small monospaced, letter-spaced section caption. The 8dp bottom padding is the only spacing
 * between a caption and the card below it in `TeamDetailSheet`.
 */
@Composable
private fun ProfileSectionTitle(text: String, color: Color) {
    Text(
        text = text,
        fontFamily = JetBrainsMono,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 1.5.sp,
        color = color,
        modifier = Modifier.padding(bottom = 8.dp),
    )
}

/**
 * Clickable league entry in the league picker. The same `cardBg()` is used for the resting,
 * focused and pressed states, and `focusedScale` is 1, so focus shows only through the accent
 * border and never through a colour change or a zoom.
 */
@Composable
private fun LeaguesCard(entry: CuratedLeague, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        colors = ClickableSurfaceDefaults.colors(
            containerColor  = entry.cardBg(),
            contentColor    = Color.White,
            focusedContainerColor = entry.cardBg(),
            pressedContainerColor = entry.cardBg(),
        ),
        shape = ClickableSurfaceDefaults.shape(
            shape = RoundedCornerShape(2.dp)
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(1.dp, ACCENT),
                shape = RoundedCornerShape(2.dp),
            )
        ),
        modifier = Modifier.fillMaxWidth().heightIn(min = 84.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // The emoji sits in a fixed 36dp, centred slot so label columns line up across cards
            // whose emojis differ in width.
            Text(
                text = entry.emoji,
                fontSize = 26.sp,
                modifier = Modifier.width(36.dp),
                textAlign = TextAlign.Center,
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = entry.label,
                    fontFamily = BarlowCondensed,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = entry.tag,
                    fontFamily = HankenGrotesk,
                    fontSize = 10.sp,
                    color = Color.White.copy(alpha = 0.5f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Titled card that lists trophies in the compact form and closes with a count. `total` is the
 * number of list entries, so the count matches the number of lines shown above it: with three
 * entries, two winners and one runner-up, it reads "TOTAL: 3".
 */
@Composable
private fun TrophiesCard(trophies: List<TeamTrophy>) {
    GlassCard(
        title = "TROPHIES",
        accentTitle = true,
        padding = PaddingValues(horizontal = 18.dp, vertical = 14.dp),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            trophies.forEach { trophyLine(it) }
            Spacer(modifier = Modifier.height(4.dp))
            val total = trophies.size
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "TOTAL: $total",
                    fontFamily = JetBrainsMono,
                    fontSize = 9.sp,
                    letterSpacing = 1.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.White,
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = "★",
                    fontSize = 12.sp,
                    color = ACCENT,
                )
            }
        }
    }
}

/**
 * Compact one-line trophy label: "RU · " plus the competition for runner-up entries, matched
 * case-insensitively, and "W · " for everything else. It has no season column, unlike
 * `TrophyLine`.
 */
@Composable
private fun trophyLine(t: TeamTrophy) {
    Text(
        text = buildAnnotatedString {
            if (t.place.equals("Runner-up", ignoreCase = true)) {
                withStyle(SpanStyle(color = Color.White.copy(alpha = 0.6f))) {
                    append("RU · ")
                }
                withStyle(SpanStyle(color = Color.White, fontWeight = FontWeight.Bold)) {
                    append(t.competition)
                }
            } else {
                withStyle(SpanStyle(color = Color.White, fontWeight = FontWeight.ExtraBold)) {
                    append("W · ")
                }
                withStyle(SpanStyle(color = Color.White, fontWeight = FontWeight.Bold)) {
                    append(t.competition.ifBlank { "Trophy" })
                }
            }
        },
        fontSize = 11.sp,
        color = Color.White,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Home stadium card. A null venue returns before anything is emitted, so the card takes no space
 * at all instead of drawing an empty frame.
 */
@Composable
private fun StadiumCard(venue: TeamVenue?) {
    val v = venue ?: return
    GlassCard(modifier = Modifier.fillMaxWidth()) {
        Row(
            verticalAlignment     = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            modifier              = Modifier.fillMaxWidth(),
        ) {
            // A null or blank image URL gets a bordered 56dp box with a stadium emoji of the same
            // size as the photo, so the text column starts at the same x position in both cases.
            if (!v.imageUrl.isNullOrBlank()) {
                AsyncImage(
                    model              = ImageRequest.Builder(coil3.compose.LocalPlatformContext.current)
                        .data(v.imageUrl).crossfade(true).build(),
                    contentDescription = null,
                    contentScale       = ContentScale.Crop,
                    modifier           = Modifier.width(56.dp).height(56.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(Color.White.copy(alpha = 0.05f)),
                )
            } else {
                Box(
                    modifier         = Modifier.width(56.dp).height(56.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(Color.White.copy(alpha = 0.05f))
                        .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(2.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("🏟", fontSize = 24.sp)
                }
            }

            Column(
                modifier              = Modifier.weight(1f),
                verticalArrangement   = Arrangement.spacedBy(3.dp),
            ) {
                Text(
                    text          = "HOME STADIUM",
                    fontFamily    = JetBrainsMono,
                    fontSize      = 8.sp,
                    letterSpacing = 1.5.sp,
                    color         = Color.White.copy(alpha = 0.5f),
                )
                Text(
                    text          = v.name.ifBlank { "—" },
                    fontFamily    = BarlowCondensed,
                    fontSize      = 18.sp,
                    fontWeight    = FontWeight.ExtraBold,
                    letterSpacing = 0.5.sp,
                    color         = Color.White,
                    maxLines      = 1,
                    overflow      = TextOverflow.Ellipsis,
                )
                Text(
                    text       = buildString {
                        // Capacity uses the `%,d` pattern, which groups digits by the default
                        // locale. For example, 45000 becomes "45,000 seats" under an English
                        // locale, and a null capacity becomes "— seats". A blank city shows as
                        // "—", giving "45,000 seats · —".
                        append(v.capacity?.let { "%,d seats".format(it) } ?: "— seats")
                        append(" · ")
                        append(v.city.ifBlank { "—" })
                    },
                    fontFamily = HankenGrotesk,
                    fontSize   = 11.sp,
                    color      = Color.White.copy(alpha = 0.6f),
                    maxLines   = 1,
                    overflow   = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * One labelled value in a horizontal stat strip. By default the separator is drawn after every
 * block except the last: with `total` = 3, indexes 0 and 1 get a line and index 2 does not.
 * Passing `hasSeparator` explicitly overrides that rule.
 */
@Composable
private fun StatBlock(
    label: String,
    value: String,
    valueColor: Color,
    index: Int,
    total: Int,
    hasSeparator: Boolean = index < total - 1,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier.weight(1f).padding(horizontal = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = label,
                fontFamily = JetBrainsMono,
                fontSize = 8.sp,
                letterSpacing = 1.5.sp,
                color = Color.White.copy(alpha = 0.5f),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = value,
                fontFamily = BarlowCondensed,
                fontSize = 18.sp,
                fontWeight = FontWeight.ExtraBold,
                color = valueColor,
            )
        }
        if (hasSeparator) {
            // The 1dp separator fills the row's height, so it only shows as tall as the
            // surrounding row allows.
            Spacer(
                modifier = Modifier.width(1.dp).fillMaxHeight()
                    .background(Color.White.copy(alpha = 0.08f)),
            )
        }
    }
}

/**
 * Five-rank window of the league table centred on `row`. An empty or null table is normalised to
 * an empty list, which leads to the "No standings available." text.
 */
@Composable
private fun TeamTableCard(row: StandingRow?, table: List<StandingRow>?) {
    val safeTable = table?.takeIf { it.isNotEmpty() } ?: emptyList()
    // With no highlighted row, the window is centred on rank 10.
    val centre = row?.rank ?: 10
    val win = if (safeTable.isEmpty()) emptyList<StandingRow>() else {
        // The window is clamped to ranks 1 through the table size. Rank 1 in a 20-team table gives
        // ranks 1..3, rank 19 gives 17..20, and rank 10 gives 8..12. Ranks are looked up by value,
        // not by list index, so a rank missing from the table is simply dropped by `mapNotNull`
        // and the window gets shorter.
        val start = (centre - 2).coerceAtLeast(1)
        val end   = (centre + 2).coerceAtMost(safeTable.size)
        (start..end).mapNotNull { rank ->
            safeTable.find { it.rank == rank }
        }
    }
    GlassCard(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(0.dp)) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp),
            ) {
                // Column headers. An Int entry becomes a fixed width in dp, while the one Float
                // entry (1f) becomes a weight so the TEAM column fills the rest of the row. These
                // widths match the fixed widths used in the data rows below, which keeps the
                // headers above their values.
                listOf(
                    Triple("#", 24, TextAlign.Start),
                    Triple("TEAM", 1f, TextAlign.Start),
                    Triple("W-D-L", 64, TextAlign.End),
                    Triple("GD", 32, TextAlign.End),
                    Triple("PTS", 40, TextAlign.End),
                ).forEach { (lbl, wDp, align) ->
                    if (wDp is Float) Text(lbl, fontFamily = JetBrainsMono, fontSize = 8.sp,
                        letterSpacing = 1.sp, color = Color.White.copy(alpha = 0.5f),
                        modifier = Modifier.weight(1f), textAlign = align)
                    else Text(lbl, fontFamily = JetBrainsMono, fontSize = 8.sp,
                        letterSpacing = 1.sp, color = Color.White.copy(alpha = 0.5f),
                        modifier = Modifier.width(wDp.toInt().dp), textAlign = align)
                }
            }
            // A 1dp line separates the headers from the rows.
            Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(Color.White.copy(alpha = 0.08f)))
            if (win.isEmpty()) {
                Text(
                    text = "No standings available.",
                    fontFamily = HankenGrotesk, fontSize = 12.sp,
                    color = Color.White.copy(alpha = 0.5f),
                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
                )
            } else {
                // Every row except the last draws a faint bottom line behind its content, so the
                // card's own edge closes the list without a doubled border.
                win.forEachIndexed { rowIdx, r ->
                    val lastRow = rowIdx == win.size - 1
                    // Ranks 1 to 4 are drawn bold. The flag depends only on the rank, not on the
                    // league.
                    val headOutOfBand = r.rank <= 4
                    // A missing `overall` record shows as 0-0-0 instead of hiding the W-D-L
                    // column.
                    val os = r.overall?.won ?: 0
                    val od = r.overall?.draw ?: 0
                    val ol = r.overall?.lost ?: 0
                    // The highlighted team is matched by team id, not by rank. It gets a small
                    // star badge and accent-coloured points.
                    val isFav = row?.teamId == r.teamId
                    val rowGd = r.goalsDiff
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .let {
                                if (!lastRow) it.drawBehind {
                                    drawLine(Color.White.copy(alpha = 0.04f), start = Offset(0f, size.height), end = Offset(size.width, size.height), strokeWidth = 1f)
                                } else it
                            }
                            .padding(horizontal = 8.dp, vertical = 6.dp),
                    ) {
                        Text(
                            text = r.rank.toString(),
                            fontFamily = JetBrainsMono, fontSize = 11.sp,
                            color = Color.White,
                            fontWeight = if (headOutOfBand) FontWeight.Bold else FontWeight.Normal,
                            modifier = Modifier.width(24.dp),
                        )
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.weight(1f)) {
                            TeamLogo(url = r.logo, size = 18.dp)
                            Text(r.team?.name ?: "—",
                                fontSize = 11.sp, color = Color.White, fontWeight = FontWeight.SemiBold,
                                maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
                            when {
                                isFav -> { Box(modifier = Modifier.size(20.dp, 16.dp).clip(RoundedCornerShape(2.dp)).background(Color.White.copy(alpha = 0.06f)), contentAlignment = Alignment.Center) { Text("★", color = ACCENT, fontSize = 8.sp) } }
                                else  -> {}
                            }
                        }
                        Text("$os-$od-$ol", fontFamily = JetBrainsMono, fontSize = 9.sp, color = Color.White.copy(alpha = 0.6f), textAlign = TextAlign.End, modifier = Modifier.width(64.dp))
                        // Goal difference gets an explicit plus sign for zero and positive values:
                        // 5 becomes "+5" in green, 0 becomes "+0" in grey, and -3 becomes "-3" in
                        // the live/red status colour.
                        Text(
                            text = if (rowGd >= 0) "+$rowGd" else "$rowGd",
                            fontFamily = JetBrainsMono, fontSize = 10.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = when { rowGd > 0 -> BrightGreen; rowGd < 0 -> StatusLive; else -> Color.White.copy(alpha = 0.6f) },
                            textAlign = TextAlign.End, modifier = Modifier.width(32.dp),
                        )
                        Text(r.points.toString(), fontFamily = BarlowCondensed,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.ExtraBold,
                            color = if (isFav) ACCENT else Color.White,
                            textAlign = TextAlign.End, modifier = Modifier.width(40.dp))
                    }
                }
            }
        }
    }
}


/**
 * Scrollable player sheet. It contains a header with photo, name, position and follow controls, a
 * tab bar, the content of the selected tab and an attribution footer, all inside one `LazyColumn`
 * weighted to fill the space it is given. Tab selection and the notification dialog are hoisted,
 * so this composable only reports changes through `onSelectTab` and `onSetShowNotif`.
 */
@Composable
private fun PlayerDetailSheetBody(
    playerPayload: PlayerProfilePayload?,
    leader: PlayerLeader?,
    profile: PlayerProfile?,
    photo: String,
    name: String,
    sport: String,
    isFollowed: Boolean,
    signedIn: Boolean,
    vm: ProfileVm,
    playerId: Int,
    playerLoading: Boolean,
    followedTypes: List<String>,
    onSetShowNotif: (Boolean) -> Unit,
    onSetPendingAction: ((() -> Unit)?) -> Unit,
    selectedTab: PlayerTab,
    onSelectTab: (PlayerTab) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        LazyColumn(Modifier.weight(1f),
            contentPadding = PaddingValues(PaddingTokens.Medium)) {
            // Header: photo + name + follow button
            item {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(getPlayerPhotoUrl(photo))
                            .crossfade(true)
                            .build(),
                        contentDescription = name,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(AppIcon.Avatar).clip(CircleShape).background(Color(Colors.Surface)),
                        error = ColorPainter(Color(Colors.Surface)),
                        placeholder = ColorPainter(Color(Colors.Surface)),
                    )
                    androidx.compose.foundation.layout.Spacer(Modifier.width(SpacingTokens.Medium))
                    Column(Modifier.weight(1f)) {
                        Text(name, style = TextStyle(fontSize = TypeScale.Type.Title, fontWeight = FontWeight.Black, color = Color(Colors.TextPrimary)))
                        profile?.position?.let {
                            Text(it, style = TextStyle(fontSize = TypeScale.Type.BodySmall, color = Color(Colors.TextSecondary)))
                        }
                    }
                    FollowButton(
                        isFollowed = isFollowed,
                        onClick = {
                            if (signedIn) {
                                // A positive `playerId` selects the id-based toggle, which also
                                // stores the photo and sport. Otherwise the favourite is toggled
                                // by name only.
                                if (playerId > 0) vm.togglePlayerFavorite(playerId, name, photo, sport)
                                else vm.toggleFavorite(FavoriteType.PLAYER, name)
                                // Ending this branch with `Unit` makes both branches of the `if`
                                // expression yield `Unit`, whatever the toggle calls return.
                                Unit
                            } else onSetPendingAction {
                                if (playerId > 0) vm.togglePlayerFavorite(playerId, name, photo, sport)
                                else vm.toggleFavorite(FavoriteType.PLAYER, name)
                            }
                        },
                    )
                    // The notifications pill appears only for a followed player while signed in.
                    // It is drawn active when at least one notification type is chosen.
                    if (isFollowed && signedIn) {
                        androidx.compose.foundation.layout.Spacer(Modifier.width(SpacingTokens.XSmall))
                        PillButton(icon = R.drawable.ic_bell, label = "Notifications", onClick = { onSetShowNotif(true) }, active = followedTypes.isNotEmpty())
                    }
                }
            }
            // Sticky tab bar
            item {
                StickyTabBar(
                    selected = selectedTab,
                    onSelect = onSelectTab,
                )
            }
            // Show loading during player fetch
            if (playerLoading) {
                item {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(PaddingTokens.Huge),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            color = Color(Colors.Accent),
                            strokeWidth = 3.dp,
                            modifier = Modifier.size(AppIcon.Loader),
                        )
                    }
                }
            } else {
                if (playerPayload == null) {
                    item { EmptyState(R.drawable.ic_list, Strings.NoMatchesYet, Strings.SeasonNext) }
                } else {
                    // The `when` covers each `PlayerTab` value explicitly. Each branch is called
                    // inside the list scope to add the rows for its tab, so adding a tab value
                    // requires a new branch here.
                    when (selectedTab) {
                        PlayerTab.STATS -> playerStatsTab(playerPayload, leader)
                        PlayerTab.INFO -> playerInfoTab(leader, profile, playerPayload)
                        PlayerTab.ALL_TIME -> playerAllTimeTab(playerPayload)
                    }
                }
            }
            item {
                AttributionFooter(
                    showApiFootball = playerPayload?.let { it.profile != null || it.stats.isNotEmpty() } == true,
                )
            }
        }
    }
}

/**
 * Team header wrapper. It draws the overview only when a payload is present, and otherwise leaves
 * an empty full-size box. It passes empty lists for both fixture inputs, so no fixtures come
 * through this path.
 */
@Composable
private fun TeamProfileHeader(
    payload: TeamProfilePayload?,
    tab: TeamTab,
    isFav: Boolean,
    onSelect: (Int) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column {
            if (payload != null) TeamOverview(
                row = payload.row,
                payload = payload,
                isFav = isFav,
                fixtures = emptyList(),
                fixturesLoading = emptyList(),
            )
        }
    }
}

/**
 * Squad list grouped by position and shown in a fixed order from goalkeepers to "Other". Positions
 * with no players get neither a header nor rows, and each name is clickable and reports its player
 * through `onPlayerClick`.
 */
@Composable
private fun TeamSquadList(players: List<SquadPlayer>, onPlayerClick: (SquadPlayer) -> Unit) {
    // Blank positions are collected under "Other"
    val byPosition = players.groupBy { player ->
        val position = player.position
        if (position.isBlank()) "Other" else position
    }
    val order = listOf("Goalkeeper", "Defender", "Midfielder", "Attacker", "Other")
    // The list is capped at 85% of the available height, which keeps it from filling the whole
    // sheet.
    LazyColumn(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.85f)) {
        order.forEach { position ->
            val group = byPosition[position].orEmpty()
            if (group.isNotEmpty()) {
                item { Text(position) }
                items(group) { player ->
                    Text(player.name, modifier = Modifier.clickable { onPlayerClick(player) })
                }
            }
        }
    }
}
