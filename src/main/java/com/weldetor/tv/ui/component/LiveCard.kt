/*
 * Renders a fixed-height, focusable card for one LiveEntity. The entity's contentType picks one of
 * two layouts: a match layout (tournament header, then two team columns around a status column) or
 * an event layout (header with an inline status, then a banner image). Both status views read
 * entity.status and startTime against ServerClock.now(), re-read every second by their own
 * LaunchedEffect loop. From these they pick an ended, live, soon (within 30 minutes of start) or
 * scheduled display. For live matches with external team ids, MatchStatus also reads the shared
 * score store through LiveScoreViewModel. It prefers the provider's minute and phase, and falls
 * back to a wall-clock timer measured from startTime.
 */
package com.weldetor.tv.ui.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.weldetor.tv.R
import com.weldetor.tv.core.database.entity.LiveEntity
import com.weldetor.tv.core.network.ServerClock
import com.weldetor.tv.livescore.LiveScoreBadge
import com.weldetor.tv.livescore.LiveScoreViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * CardBorder is used for both the unfocused card border and the header dividers, and CardAccent
 * for the focus border and the live minute label.
 */
private val CardSurface  = Color(0xFF0F1F0F)
private val CardBorder   = Color(0xFF1C3320)
private val CardAccent   = Color(0xFF22C10C)
/**
 * Semi-transparent white border for pinned cards; it applies only while the card is not focused.
 */
private val PinnedBorder = Color.White.copy(alpha = 0.45f)
/**
 * Shared by the pulsing LIVE badge in match cards and the inline dot and timer in event cards.
 */
private val LiveRed      = Color(0xFFE53935)

/**
 * onLiveClick is passed straight to clickable, so it fires on touch and on the remote's select key
 * alike.
 */
@Composable
fun LiveCard(liveData: LiveEntity, onLiveClick: () -> Unit) {
    // The same source is given to clickable and to collectIsFocusedAsState, so the focus events
    // clickable emits are the ones that drive the border; a separate source would leave isFocused
    // always false.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // isPinned is an Int flag; only the exact value 1 counts as pinned.
    val isPinned = liveData.isPinned == 1
    // Focus is checked first, so a focused pinned card shows the accent colour rather than the
    // pinned white.
    val borderColor = when {
        isFocused -> CardAccent
        isPinned  -> PinnedBorder
        else      -> CardBorder
    }
    // Widths follow the same priority as the colour: focused 2dp, pinned 1.5dp, otherwise 1dp.
    val borderWidth = when {
        isFocused -> 2.dp
        isPinned  -> 1.5.dp
        else      -> 1.dp
    }

    // indication = null removes the ripple, so focus and press feedback come only from the border
    // change; the border shape matches the clip so the stroke follows the rounded corners.
    Box(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 3.dp)
            .fillMaxWidth()
            .height(142.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(CardSurface)
            .border(borderWidth, borderColor, RoundedCornerShape(12.dp))
            .clickable(interactionSource = interactionSource, indication = null, onClick = onLiveClick)
            .semantics(mergeDescendants = false) {
                // Event cards read the event name, or "Event" when it is blank. Match cards read
                // e.g. teamA "Lions", teamB "Tigers", tournament "Cup" as "Lions vs Tigers, Cup",
                // and drop the tournament part when it is blank.
                contentDescription =
                    if (liveData.contentType == "event")
                        (liveData.eventName.takeIf { !it.isBlank() } ?: "Event")
                    else
                        "${liveData.teamAName} vs ${liveData.teamBName}${if (!liveData.tournamentName.isBlank()) ", ${liveData.tournamentName}" else ""}"
            }
    ) {
        // Only the exact string "event" selects the event layout; any other contentType, including
        // an empty one, gets the match layout.
        if (liveData.contentType == "event") EventCardContent(liveData)
        else MatchCardContent(liveData)
    }
}



/**
 * Splits the card into a one-line header, a divider and a weighted middle row that takes all
 * remaining height.
 */
@Composable
private fun MatchCardContent(entity: LiveEntity) {
    Column(modifier = Modifier.fillMaxSize()) {
        // ── Top: tournament logo + name ──────────────────────────────────────
        val logo = entity.tournamentLogo.takeIf { !it.isBlank() }
        // tName is only the logo's accessibility text; a blank name becomes null, so the image
        // gets no description.
        val tName = entity.tournamentName.takeIf { !it.isBlank() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A blank logo becomes a null model and shows the fallback; a URL that fails to load
            // shows the error painter; both use onlylogo.
            AsyncImage(
                model              = logo,
                contentDescription = tName,
                modifier           = Modifier.size(20.dp).clip(RoundedCornerShape(4.dp)),
                error              = painterResource(R.drawable.onlylogo),
                fallback           = painterResource(R.drawable.onlylogo)
            )
            Spacer(Modifier.width(5.dp))
            // Joins the non-blank parts with bullets, e.g. tournament "Cup", type "Football",
            // blank matchType gives "Cup  •  Football"; the weight lets the text shrink and
            // ellipsize so the pin icon keeps its room.
            Text(
                buildString {
                    append(entity.tournamentName)
                    if (!entity.type.isBlank()) append("  •  ${entity.type}")
                    if (!entity.matchType.isBlank()) append("  •  ${entity.matchType}")
                },
                modifier  = Modifier.weight(1f),
                color     = Color.White.copy(alpha = 0.72f),
                fontSize  = 11.sp,
                overflow  = TextOverflow.Ellipsis,
                maxLines  = 1,
            )
            // The pin icon is drawn with tint Unspecified so the drawable keeps its own colours.
            if (entity.isPinned == 1) {
                Spacer(Modifier.width(4.dp))
                Icon(
                    painterResource(R.drawable.hot), "Pinned",
                    Modifier.size(20.dp), tint = Color.Unspecified
                )
            }
        }

        HorizontalDivider(thickness = 0.6.dp, color = CardBorder)

        // ── Middle: 3-column ─────────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 12.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two team columns share the width left over after the fixed 100dp status column,
            // so both teams stay centred on either side of it.
            TeamColumn(entity.teamALogo, entity.teamAName, Modifier.weight(1f))
            MatchStatus(entity, Modifier.width(100.dp))
            TeamColumn(entity.teamBLogo, entity.teamBName, Modifier.weight(1f))
        }
    }
}

/**
 * logo is nullable; the placeholder shows while loading and the error painter on a failed load.
 */
@Composable
private fun TeamColumn(logo: String?, name: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        AsyncImage(
            model              = logo,
            contentDescription = name,
            modifier           = Modifier.size(50.dp).clip(RoundedCornerShape(10.dp)),
            placeholder        = painterResource(R.drawable.onlylogo),
            error              = painterResource(R.drawable.onlylogo)
        )
        Spacer(Modifier.height(2.dp))
        // Names are cut to one ellipsized line so long names cannot push the logo out of the 142dp
        // card.
        Text(
            name,
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Picks one status view from the server status, the provider score and the clock; the order of the
 * when branches below sets which source wins.
 */
@Composable
private fun MatchStatus(entity: LiveEntity, modifier: Modifier = Modifier) {
    // Ticks every second — drives both elapsed display and the 30-min upcoming check
    var currentTimeMs by remember { mutableStateOf(ServerClock.now()) }
    // The loop starts once when MatchStatus enters composition and is cancelled when it leaves.
    // Each write to currentTimeMs triggers a recomposition, which refreshes the fallback timer and
    // the soon window.
    LaunchedEffect(Unit) {
        while (true) { currentTimeMs = ServerClock.now(); kotlinx.coroutines.delay(1_000L) }
    }

    // Status values are compared as exact strings; any other value, such as a scheduled state,
    // counts as neither live nor ended.
    val isLive  = entity.status == "live"
    val isEnded = entity.status == "ended"
    // 30 minutes in milliseconds, 1,800,000.
    val soonWindowMs = 30 * 60 * 1000L
    val startMs = entity.startTime
    // Example: with start at 10:00, at 9:40 the gap is 20 min, so the card is upcoming; at 9:20
    // the gap is 40 min, so it shows VS. From 10:00 on, currentTimeMs is no longer below start, so
    // a match not yet marked live also shows VS.
    val isUpcoming = !isLive && !isEnded && startMs > 0L &&
            currentTimeMs < startMs && (startMs - currentTimeMs) <= soonWindowMs

    // observe shared live score store
    val hasExtIds = entity.teamAExtId > 0 || entity.teamBExtId > 0
    // The ViewModel is looked up only for live matches with at least one positive external id;
    // otherwise vm, byTeam and score all stay null. hiltViewModel returns the instance scoped to
    // the nearest ViewModelStoreOwner, so cards under the same owner share one.
    val vm: LiveScoreViewModel? = if (isLive && hasExtIds) hiltViewModel() else null
    val byTeamFlow = vm?.repo?.byTeam
    // Collecting byTeam makes this card recompose whenever the store emits a new map, and the
    // value is then used as a remember key.
    val byTeam = byTeamFlow?.collectAsState()?.value
    // The score is looked up again only when the map or either team id changes, not on every
    // one-second tick.
    val score = remember(byTeam, entity.teamAExtId, entity.teamBExtId) {
        vm?.repo?.scoreFor(entity.teamAExtId, entity.teamBExtId)
    }
    val liveElapsed = score?.elapsed
    val liveExtra = score?.extra                      // stoppage-time minutes
    val statusShort = score?.statusShort              // provider match phase, e.g. "HT", "ET", "P"
    // FT, AET and PEN count as finished; a null statusShort gives false.
    val isMatchFinished = statusShort?.let { it == "FT" || it == "AET" || it == "PEN" } == true

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Branch order is the precedence: server "ended", then provider-finished while still live
        // on the server, then live, then upcoming, then scheduled.
        when {
            // Server marked the match as ended
            isEnded -> {
                Box(
                    modifier = Modifier
                        .background(Color.White.copy(alpha = 0.07f), RoundedCornerShape(6.dp))
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                ) {
                    Text(
                        "Ended",
                        color = Color(0xFFAAAAAA),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Covers the gap between the provider reporting full time and the server switching the
            // status to ended.
            isLive && isMatchFinished -> {
                Box(
                    modifier = Modifier
                        .background(Color.White.copy(alpha = 0.07f), RoundedCornerShape(6.dp))
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                ) {
                    Text(
                        "Finished",
                        color = Color(0xFFAAAAAA),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                }
                if (score != null) {
                    // If team A's external id equals the provider's away id, the goals are swapped
                    // so the left number always belongs to the left column. Example: home 2, away
                    // 1 with team A away gives "1  -  2". Missing goals show as 0.
                    val adminIsAway = entity.teamAExtId == score.awayApiId
                    val adminGoals = if (adminIsAway) (score.awayGoals ?: 0) to (score.homeGoals
                        ?: 0)
                    else (score.homeGoals ?: 0) to (score.awayGoals ?: 0)
                    Spacer(Modifier.height(3.dp))
                    Text(
                        "${adminGoals.first}  -  ${adminGoals.second}",
                        color = Color.White.copy(alpha = 0.85f),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            isLive -> {
                if (hasExtIds) {
                    // The score badge is shown only when external ids exist; the LIVE badge and
                    // the minute line below appear for every live match.
                    LiveScoreBadge(entity.teamAExtId, entity.teamBExtId)
                    Spacer(Modifier.height(4.dp))
                }
                LiveBadge()
                Spacer(Modifier.height(4.dp))

                when {
                    // Provider has minute context — e.g. 42' or 90+3'
                    liveElapsed != null -> {
                        // Example: elapsed 90 with extra 3 gives "90+3'"; extra null or 0 gives
                        // "90'". At HT the minute is replaced by "HT".
                        val isHt = statusShort == "HT"
                        val baseLabel = if (isHt) {
                            "HT"
                        } else {
                            when {
                                liveExtra != null && liveExtra > 0 -> "${liveElapsed}+${liveExtra}'"
                                else -> "${liveElapsed}'"
                            }
                        }
                        // Suffix the phase code for P, BT and ET
                        val label = when (statusShort) {
                            "P", "BT", "ET" -> "$baseLabel  $statusShort"
                            "HT" -> "HT"
                            else -> baseLabel
                        }
                        // The phase code is appended for P, BT and ET, e.g. elapsed 105 in ET
                        // gives "105'  ET"; any other phase shows the plain minute label.
                        Text(
                            label, color = CardAccent, fontSize = 13.sp,
                            fontWeight = FontWeight.Bold, letterSpacing = 1.sp,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // Provider has a status but no minute yet
                    statusShort == "HT" -> {
                        // Reached only when the provider gives no minute; any other phase without
                        // a minute falls through to the clock timer.
                        Text(
                            "HT", color = CardAccent, fontSize = 13.sp,
                            fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
                        )
                    }

                    // Provider has nothing — fall back to elapsed time since startTime
                    startMs > 0 -> {
                        // Seconds since startTime, clamped at 0 if the start lies ahead. Example:
                        // 3725 s gives h=1, m=2, s=5, shown as "01:02:05"; 125 s gives "02:05".
                        // When startMs is 0 or less, no time line is drawn at all.
                        val elapsed = maxOf(0, ((currentTimeMs - startMs) / 1000).toInt())
                        val h = elapsed / 3600
                        val m = (elapsed % 3600) / 60
                        val s = elapsed % 60
                        Text(
                            if (h > 0) "%02d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s),
                            color = CardAccent, fontSize = 13.sp,
                            fontWeight = FontWeight.Bold, letterSpacing = 1.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            isUpcoming -> {
                // Formats the start in the device's default time zone and locale as a 12-hour time
                // with an AM/PM marker.
                val startLabel = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(startMs))
                Box(
                    modifier = Modifier
                        .background(Color(0xFFFF9800).copy(alpha = 0.12f), RoundedCornerShape(6.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    // The newline puts "Soon" above the start time, and lineHeight spaces the two
                    // lines inside the orange pill.
                    Text(
                        "Soon\n$startLabel",
                        color = Color(0xFFFF9800),       // orange
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp
                    )
                }
            }

            else -> {
                // Scheduled / upcoming beyond 30 min: show VS
                Text(
                    "VS",
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center
                )
                // The spacer is kept even when no date follows, so VS keeps the same position.
                Spacer(Modifier.height(4.dp))
                // The time-and-date line appears only when a start time is set; without one the
                // column shows VS alone.
                if (startMs > 0) {
                    Text(
                        SimpleDateFormat("hh:mm a\ndd MMM", Locale.getDefault()).format(Date(startMs)),
                        color = Color.White.copy(alpha = 0.72f),
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp
                    )
                }
            }
        }
    }
}


/**
 * Alpha runs linearly from 1 to 0.4 over 700ms and then back again, so one full pulse takes 1.4 s.
 * It is applied to the border and the dot only, so the LIVE text stays fully opaque.
 */
@Composable
private fun LiveBadge() {
    val infiniteTransition = rememberInfiniteTransition(label = "live_badge")
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f, targetValue = 0.4f,
        animationSpec = infiniteRepeatable(
            tween(700, easing = LinearEasing),
            RepeatMode.Reverse
        ),
        label = "badge_alpha"
    )
    Row(
        modifier = Modifier
            .background(LiveRed.copy(alpha = 0.12f), RoundedCornerShape(6.dp))
            .border(1.dp, LiveRed.copy(alpha = alpha), RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(LiveRed.copy(alpha = alpha))
        )

        Text(
            "LIVE", color = LiveRed, fontSize = 11.sp,
            fontWeight = FontWeight.Bold, letterSpacing = 0.5.sp
        )
    }
}

/**
 * Event layout: a header with title, inline status and pin icon, a divider, then the banner
 * filling the remaining height.
 */
@Composable
private fun EventCardContent(entity: LiveEntity) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Uses the tournament logo if it is non-blank, else the banner; if both are blank it
        // becomes null and the fallback drawable is shown.
        val logo = (entity.tournamentLogo.takeIf { !it.isBlank() } ?: entity.eventBannerImage)
            .takeIf { !it.isBlank() }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = logo,
                contentDescription = null,
                modifier = Modifier.size(20.dp).clip(RoundedCornerShape(4.dp)),
                error = painterResource(R.drawable.onlylogo),
                fallback = painterResource(R.drawable.onlylogo),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.width(5.dp))
            // The title falls back to "Event" when eventName is blank, then the same bullet-joined
            // type and matchType as the match header.
            Text(
                buildString {
                    append(entity.eventName.takeIf { !it.isBlank() } ?: "Event")
                    if (!entity.type.isBlank()) append("  •  ${entity.type}")
                    if (!entity.matchType.isBlank()) append("  •  ${entity.matchType}")
                },
                color = Color.White.copy(alpha = 0.72f),
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f)
            )

            // The status sits between the weighted title and the pin icon, so a long title
            // ellipsizes instead of pushing the status off the row.
            Spacer(Modifier.width(6.dp))

            // Status
            EventStatusInline(entity)
            // Pinned icon
            if (entity.isPinned == 1) {
                Spacer(Modifier.width(4.dp))
                Icon(painterResource(R.drawable.hot), "Pinned", Modifier.size(18.dp), tint = Color.Unspecified)
            }
        }

        HorizontalDivider(thickness = 0.6.dp, color = CardBorder)

        // A blank banner becomes null and shows the fallback; Crop fills the full width and the
        // weighted height, trimming any overflow.
        val banner = entity.eventBannerImage.takeIf { !it.isBlank() }
        AsyncImage(
            model = banner,
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 6.dp)
                .clip(RoundedCornerShape(8.dp)),
            error = painterResource(R.drawable.onlylogo),
            fallback = painterResource(R.drawable.onlylogo),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Runs its own one-second clock, separate from MatchStatus, and uses only the server status and
 * startTime, with no provider score.
 */
@Composable
private fun EventStatusInline(entity: LiveEntity) {
    // ticks every second — drives both the LIVE badge elapsed timer and soon window
    var currentTimeMs by remember { mutableStateOf(ServerClock.now()) }
    LaunchedEffect(Unit) {
        while (true) { currentTimeMs = ServerClock.now(); kotlinx.coroutines.delay(1_000L) }
    }

    val isLive = entity.status == "live"
    val isEnded = entity.status == "ended"
    val startMs = entity.startTime
    // The same 30-minute window as the match card, 1,800,000 ms, checked only while the event is
    // neither live nor ended.
    val isSoon = !isLive && !isEnded && startMs > 0 && currentTimeMs < startMs &&
            (startMs - currentTimeMs) <= 30 * 60_000L

    // There is no else branch: an event that is neither live nor ended and has startMs of 0 or
    // less shows no status text.
    when {
        isEnded -> Text(
            text = "Ended", fontSize = 11.sp, fontWeight = FontWeight.Normal,
            color = Color(0xFFAAAAAA)
        )
        isLive -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A static red dot, unlike the pulsing one in LiveBadge.
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .background(LiveRed, CircleShape)
                )


                if (startMs > 0L) {
                    // Same clamping and H:M:S formatting as the match fallback timer, e.g. 59 s
                    // shows "00:59".
                    val elapsed = maxOf(0, ((currentTimeMs - startMs) / 1000).toInt())
                    val h = elapsed / 3600
                    val m = (elapsed % 3600) / 60
                    val s = elapsed % 60
                    Text(
                        text = if (h > 0) "%02d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(
                            m,
                            s
                        ),
                        fontSize = 11.sp, fontWeight = FontWeight.Bold,
                        color = LiveRed,
                        letterSpacing = 0.5.sp
                    )
                } else {
                    // Live events without a start time show a plain LIVE label in place of the
                    // timer.
                    Text(
                        "LIVE", fontSize = 11.sp, fontWeight = FontWeight.Bold,
                        color = LiveRed, letterSpacing = 0.5.sp
                    )
                }
            }
        }

        // Shows the start as a 12-hour time with AM/PM after "Soon", e.g. "Soon · 09:45 PM".
        isSoon -> Text(
            text = "Soon · ${SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(startMs))}",
            fontSize = 11.sp, fontWeight = FontWeight.Normal,
            color = Color(0xFFFF9800)
        )

        // Covers events more than 30 minutes away, and past-start events not yet marked live. It
        // shows the day, the short month name and the 12-hour time in the device's time zone.
        startMs > 0L -> Text(
            text = SimpleDateFormat("dd MMM · hh:mm a", Locale.getDefault()).format(Date(startMs)),
            fontSize = 10.sp,
            color = Color.White.copy(alpha = 0.65f)
        )
    }
}
