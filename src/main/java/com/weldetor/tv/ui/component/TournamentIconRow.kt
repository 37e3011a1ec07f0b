/*
 * Builds a horizontally scrolling row of round tournament filter chips. The first chip is a
 * synthetic "All" chip whose count is the sum of every tournament's count, followed by one chip
 * per TournamentInfo. A chip is selected when selectedId equals its name, or "all" for the first
 * chip, and a tap reports that same value to onTournamentSelected. Each chip tracks its own focus
 * to scale up under D-pad focus. An optional FocusRequester is attached only to the All chip, so
 * callers can move initial focus there.
 */
package com.weldetor.tv.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.weldetor.tv.ui.viewnodel.TournamentInfo

private val FilterBg = Color(0xFF0A1A0A)
private val FilterBorder = Color(0xFF1C3320)
/**
 * FilterBg is also used for the badge's border and for the badge text on a selected chip, so the
 * badge stands apart from the logo behind it.
 */
private val ChipInactiveBg = Color(0xFF0A150A)

// ── Circular icon chip ────────────────────────────────────────────────────────
@Composable
private fun TournamentIconChip(
    title: String,
    logoUrl: String,
    count: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Titles longer than 9 characters are cut to 9 plus an ellipsis, so "Champions League" shows
    // as "Champions…"; the full title stays in the description.
    val label = if (title.length > 9) title.take(9) + "…" else title
    // The All chip reads as "All tournaments, 42 matches", and any other chip as, for example,
    // "Cup A, 12 matches".
    val description = if (title == "All") "All tournaments, $count matches" else "$title, $count matches"

    // On a TV the focused chip grows a little, as D-pad focus has no other cue here.
    var focused by remember { mutableStateOf(false) }
    // graphicsLayer scaling changes only drawing, not layout size, so a grown chip overlaps its
    // neighbours instead of pushing them aside.
    val scale by animateFloatAsState(if (focused) 1.12f else 1f, label = "chipScale")
    // The caller's modifier comes first, so a FocusRequester attaches to the focus target that
    // clickable adds. onFocusChanged sits before clickable so it sees that target's focus.
    Column(
        modifier = modifier
            .onFocusChanged { focused = it.isFocused }
            .graphicsLayer { scaleX = scale; scaleY = scale }
            .clickable(onClick = onClick)
            // Das sichtbare Label ist auf 9 Zeichen gekürzt; angesagt wird der
            // ungekürzte Name samt Spielanzahl.
            .semantics(mergeDescendants = true) {
                // With mergeDescendants, the logo's description and the label text fold into this
                // single button node, whose description is set on the next line.
                role = Role.Button
                contentDescription = description
            }
            .padding(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The outer Box lets the count badge be layered over the logo circle at its top-right
        // corner.
        Box {
            // ── Circular logo ─────────────────────────────────────────────────
            Box(
                modifier = Modifier
                    .size(46.dp)
                    .clip(CircleShape)
                    .background(if (selected) Color(0xFF1E1E1E) else ChipInactiveBg)
                    .border(
                        if (selected) 2.dp else 1.dp,
                        if (selected) Color(0xFFC8C8C8) else FilterBorder,
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // A blank URL shows the placeholder icon. This covers the "All" chip and any chip
                // appended for a selection missing from the list.
                if (logoUrl.isNotBlank()) {
                    // ContentScale.Fit inside a 36 dp box, within the 46 dp circle, keeps the
                    // whole logo visible instead of cropping it at the circle's edge.
                    AsyncImage(
                        model = logoUrl,
                        contentDescription = title,
                        modifier = Modifier.size(36.dp),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // Platzhalter-Icon, wenn kein Logo vorhanden ist
                    Icon(
                        imageVector = Icons.Filled.EmojiEvents,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = if (selected) Color.White else Color.White.copy(alpha = 0.65f)
                    )
                }
            }

            // ── Match count badge (top-right corner) ──────────
            if (count > 0) {
                // The badge appears only for a positive count, so zero-count chips show the logo
                // alone.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(18.dp)
                        .clip(CircleShape)
                        .background(
                            if (selected) Color.White
                            else Color(0xFF444444)
                        )
                        .border(1.dp, FilterBg, CircleShape)
                        .padding(2.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The 18 dp badge holds at most two digits, so any count above 99 is shown as
                    // 99.
                    Text(
                        text = if (count > 99) "99" else count.toString(),
                        color = if (selected) FilterBg else Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 10.sp
                    )
                }
            }
        }

        // Gap between the logo circle and the label.
        Spacer(Modifier.height(3.dp))

        // ── Label below ──────────────────────────────────────────────
        Text(
            text = label,
            color = if (selected) Color(0xFFC8C8C8) else Color.White.copy(alpha = 0.42f),
            fontSize = if (selected) 10.5.sp else 10.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

// ── Tournament icon row ───────────────────────────────────────────────────────
@Composable
fun TournamentIconRow(
    tournaments: List<TournamentInfo>,
    selectedId: String,
    onTournamentSelected: (String) -> Unit,
    firstFocusRequester: FocusRequester? = null
) {
    // horizontalScroll composes every chip at once, not lazily, so the whole list is laid out even
    // when only part of it is on screen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 4.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // "All" virtual chip — total of all tournament match counts
        val allCount = tournaments.sumOf { it.count }
        // Lowercase "all" is the value meaning no tournament filter, the same value the route
        // checks before appending a chip; only the visible title is capitalised.
        TournamentIconChip(
            title = "All",
            logoUrl = "",
            count = allCount,
            selected = selectedId == "all",
            onClick = { onTournamentSelected("all") },
            modifier = if (firstFocusRequester != null) Modifier.focusRequester(firstFocusRequester) else Modifier
        )
        // Chips are matched and reported by name, so two tournaments with the same name would both
        // show as selected and send the same value.
        tournaments.forEach { tournament ->
            TournamentIconChip(
                title = tournament.name,
                logoUrl = tournament.logoUrl,
                count = tournament.count,
                selected = selectedId == tournament.name,
                onClick = { onTournamentSelected(tournament.name) }
            )
        }
    }
}
