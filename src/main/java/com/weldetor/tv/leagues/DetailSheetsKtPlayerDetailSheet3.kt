/*
 * Draws the player detail sheet body from a profile, a photo and a payload that may still be null
 * while loading. The header shows a bio line, a bell and a follow pill, and both buttons depend on
 * the sign-in state. When the user is not signed in, the action is stored as a lambda in
 * followSignIn and is not run here. The selected tab is held in the caller's tab state: the chips
 * write it and the when block reads it to choose which tab body gets the payload lists. A null
 * payload gives empty lists and plain chip labels.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.ui.SheetWhiteStatusBar
import com.weldetor.tv.ui.component.TeamLogo

/**
 * Content of the player detail bottom sheet: header with photo, name and bio line,
 * notification bell and follow pill, the tab strip and the selected tab's body.
 */
@Composable
internal fun ColumnScope.PlayerDetailSheetContent(
    payload: State<PlayerProfilePayload?>,
    fallback: PlayerLeader,
    profile: PlayerProfile?,
    photo: String,
    playerId: Int,
    signedIn: State<Boolean>,
    following: Boolean,
    vm: ProfileVm,
    displayName: String,
    sport: String,
    showPlayerNotifSheet: MutableState<Boolean>,
    followSignIn: MutableState<(() -> Unit)?>,
    playerNotifOn: Boolean,
    tab: MutableState<PlayerTab>,
    loading: State<Boolean>,
) {
    SheetWhiteStatusBar()
    Column(Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With a blank photo both the logo and its spacer are skipped, so the name column
            // starts at the padded edge.
            if (photo.isNotBlank()) {
                TeamLogo(photo, size = 72.dp)
                Spacer(Modifier.width(16.dp))
            }
            // weight(1f) gives this column the rest of the row's width, which pushes the bell and
            // the pill to the end.
            Column(Modifier.weight(1f)) {
                Text(
                    displayName.ifBlank { "Player" },
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Age, nationality, height and weight joined by a middle dot
                val meta = buildString {
                    // An age of zero or below is dropped. For example, age 0 with nationality "N"
                    // gives just "N", with no leading separator.
                    profile?.age?.takeIf { it > 0 }?.let { append("Age $it") }
                    profile?.nationality?.takeIf { it.isNotBlank() }?.let {
                        // The separator is added only when something already precedes it. Age 27
                        // with height "H" and no nationality gives "Age 27 · H".
                        if (isNotEmpty()) append(" \u00b7 ")
                        append(it)
                    }
                    profile?.height?.takeIf { it.isNotBlank() }?.let {
                        if (isNotEmpty()) append(" \u00b7 ")
                        append(it)
                    }
                    profile?.weight?.takeIf { it.isNotBlank() }?.let {
                        if (isNotEmpty()) append(" \u00b7 ")
                        append(it)
                    }
                }
                // When every profile field is missing or blank, the line is left out entirely
                // rather than shown as an empty Text.
                if (meta.isNotBlank()) {
                    Text(meta, color = Color.White.copy(alpha = 0.6f), fontSize = 11.sp)
                }
                // Birthplace is only shown after a birthdate, so a birthplace without a birthdate
                // appears nowhere.
                val birthdate = profile?.birthdate?.takeIf { it.isNotBlank() }
                if (birthdate != null) {
                    val birthplace = profile?.birthplace.orEmpty()
                    Text(
                        "Born $birthdate" + if (birthplace.isNotBlank()) " \u00b7 $birthplace" else "",
                        color = Color.White.copy(alpha = 0.45f),
                        fontSize = 10.sp,
                    )
                }
            }
            // A playerId of zero or below hides both the bell and the follow pill, since the
            // actions behind them need the id.
            if (playerId > 0) {
                Spacer(Modifier.width(10.dp))
                Box(
                    Modifier
                        .size(38.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.12f))
                        .clickable {
                            // signedIn is read when the click happens, so signing in while the
                            // sheet is open takes effect on the next tap.
                            if (signedIn.value) {
                                showPlayerNotifSheet.value = true
                            } else {
                                // Open the notification sheet once the user has signed in
                                followSignIn.value = { showPlayerNotifSheet.value = true }
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // The green tint marks that notifications are on for this player. Otherwise
                    // the icon matches the white text.
                    Icon(
                        Icons.Filled.Notifications,
                        "Notifications",
                        Modifier.size(18.dp),
                        tint = if (playerNotifOn) Color(0xFF22C10C) else Color.White,
                    )
                }
                Spacer(Modifier.width(8.dp))
                // following only sets how the pill looks. The change itself goes through
                // vm.togglePlayer.
                ProfileFollowPill(following) {
                    if (signedIn.value) {
                        // The deferred lambda below captures the same four values, so a follow
                        // made after sign-in targets the same player.
                        vm.togglePlayer(playerId, displayName, photo, sport)
                    } else {
                        // Follow the player once the user has signed in
                        followSignIn.value = { vm.togglePlayer(playerId, displayName, photo, sport) }
                    }
                }
            }
        }
        Spacer(Modifier.height(14.dp))
        LazyRow(Modifier.fillMaxWidth()) {
            // Stats passes a null count, so its chip never shows a number.
            item { PlayerTabChip("Stats", null, tab, PlayerTab.STATS) }
            // Counts come from payload.value, so they show up once the payload arrives. Before
            // that the chips show bare labels.
            item { PlayerTabChip("Career", payload.value?.career?.size, tab, PlayerTab.CAREER) }
            item { PlayerTabChip("Trophies", payload.value?.trophies?.size, tab, PlayerTab.TROPHIES) }
            item { PlayerTabChip("Injuries", payload.value?.sidelined?.size, tab, PlayerTab.INJURIES) }
        }
        Spacer(Modifier.height(12.dp))
        // Reading tab.value here means a chip click recomposes this block with a different tab
        // body.
        when (tab.value) {
            // A missing payload gives an empty stats list, and the fallback leader is passed along
            // with it.
            PlayerTab.STATS -> PlayerStatsTab(
                payload.value?.stats ?: emptyList(),
                fallback,
                loading.value,
            )
            // The career tab gets the transfers list as well, even though its chip counts only
            // career entries.
            PlayerTab.CAREER -> PlayerCareerTab(
                payload.value?.career ?: emptyList(),
                payload.value?.transfers ?: emptyList(),
                loading.value,
            )
            PlayerTab.TROPHIES -> PlayerTrophiesTab(
                payload.value?.trophies ?: emptyList(),
                loading.value,
            )
            PlayerTab.INJURIES -> PlayerSidelinedTab(
                payload.value?.sidelined ?: emptyList(),
                profile != null && profile.injured,
                loading.value,
            )
        }
        Spacer(Modifier.height(24.dp))
    }
}

/** One selectable entry of the player tab strip; shows the item count when there is one. */
@Composable
private fun PlayerTabChip(label: String, count: Int?, tab: MutableState<PlayerTab>, value: PlayerTab) {
    // Chips compare against the shared state, so exactly one chip, the one matching tab.value, is
    // drawn as selected.
    val selected = tab.value == value
    // A count of 0 or null leaves the bare label: 3 career entries give "Career 3", but no
    // trophies gives "Trophies". The click modifier comes before the inner padding, so the whole
    // pill can be tapped.
    Text(
        if (count != null && count > 0) "$label $count" else label,
        modifier = Modifier
            .padding(end = 8.dp)
            .clip(CircleShape)
            .background(if (selected) Color.White else Color.White.copy(alpha = 0.08f))
            .clickable { tab.value = value }
            .padding(horizontal = 14.dp, vertical = 7.dp),
        color = if (selected) Color.Black else Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
