/*
 * Draws a team profile sheet: a header with logo, name, country and founding line, venue line, an
 * optional FIFA rank chip and, for a known team id, a notification bell and follow pill. Below the
 * header it shows either a placeholder for non-football sports or a tab strip with the selected
 * tab's content. Most inputs are Compose State objects, so reading .value inside invoke subscribes
 * the composition to them and it redraws when they change. Clicks only write into caller-owned
 * MutableState holders (tab, showFifaSheet, showNotifSheet, followSignIn) or call vm. While signed
 * out, the intended action is stored as a lambda in followSignIn instead of being run.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.CircularProgressIndicator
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

internal class TeamProfileSheet4(
    private val isFootball: Boolean,
    private val profile: State<TeamProfilePayload?>,
    private val teamExtId: Int,
    private val onPlayerClick: (Int) -> Unit,
    private val logo: String,
    private val signedIn: State<Boolean>,
    private val following: Boolean,
    private val vm: ProfileVm,
    private val sport: String,
    private val name: String,
    private val showFifaSheet: MutableState<Boolean>,
    private val teamNotif: State<Map<Int, List<String>>>,
    private val showNotifSheet: MutableState<Boolean>,
    private val followSignIn: MutableState<(() -> Unit)?>,
    private val tab: MutableState<TeamTab>,
    private val loading: State<Boolean>,
    private val fixtures: State<TeamFixturesPayload?>,
    private val fixturesLoading: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        SheetWhiteStatusBar()
        val modifier: Modifier = Modifier
        // One 16.dp value serves both as the column's horizontal padding and as the gap after the
        // logo.
        val spacedBy = 16.dp
        val white = Color.White
        Column(modifier.padding(horizontal = spacedBy).fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A non-blank logo passed to the constructor wins. The payload's logo is used only
                // when that one is blank, and "" when the payload, its info or its logo is null.
                // For example, logo "" with payload logo "a.png" gives "a.png".
                val logoUrl = if (logo.isBlank()) profile.value?.info?.logo ?: "" else logo
                // With a blank URL the logo and its spacer are both skipped, so the name column
                // starts at the left edge.
                if (logoUrl.isNotBlank()) {
                    TeamLogo(logoUrl, modifier, 64.dp)
                    Spacer(modifier.width(spacedBy))
                }
                // weight(1f) gives the text column all leftover width, which keeps the bell and
                // follow pill pushed to the right end of the row.
                Column(modifier.weight(1f)) {
                    // Falls back to the constructor's name when the payload name is null or blank.
                    // The qualified this@ reference reads the class property.
                    val displayName: String =
                        profile.value?.info?.name?.let {
                            if (it.isBlank()) this@TeamProfileSheet4.name else it
                        } ?: this@TeamProfileSheet4.name
                    Text(
                        displayName,
                        color = white,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // isNotEmpty here checks the StringBuilder, so the separator is added only
                    // after a country was written. Country "Spain" with founded 1902 gives "Spain
                    // · Est. 1902". A blank country gives "Est. 1902". founded goes through toInt
                    // before it is appended.
                    val meta =
                        buildString {
                            profile.value?.info?.country?.let { country ->
                                if (country.isNotBlank()) {
                                    append(country)
                                }
                            }
                            profile.value?.info?.founded?.let { number ->
                                if (isNotEmpty()) {
                                    append(" · ")
                                }
                                append("Est. " + number.toInt())
                            }
                        }
                    // When there is neither a country nor a founding value, meta is empty and no
                    // line is drawn.
                    if (meta.isNotBlank()) {
                        Text(
                            meta,
                            color = white.copy(alpha = 0.6f),
                            fontSize = 11.sp
                        )
                    }
                    val venue = profile.value?.info?.venue
                    // Needs a venue with a non-blank name. City and capacity are each optional
                    // suffixes: name "Arena", blank city and capacity 40000 give the leading
                    // symbol, then "Arena · cap. 40000".
                    if (venue != null && venue.name.isNotBlank()) {
                        Spacer(modifier.height(2.dp))
                        val venueCity = venue.city
                        val cityText = if (venueCity.isBlank()) "" else " · $venueCity"
                        val capacity = venue.capacity
                        val capacityText = if (capacity == null) "" else " · cap. $capacity"
                        Text(
                            "\uD83C\uDFDF  ${venue.name}$cityText$capacityText",
                            color = white.copy(alpha = 0.45f),
                            fontSize = 10.sp
                        )
                    }
                    val fifaRank = profile.value?.fifaRank
                    // A position of 0 or below hides the chip. The label gets " W" only when
                    // gender equals "women" exactly, so it reads "FIFA W #5" or "FIFA #5".
                    if (fifaRank != null && fifaRank.position > 0) {
                        Spacer(modifier.height(6.dp))
                        // clip comes before background so the fill is rounded. clickable comes
                        // before padding so the padded area is also tappable. A tap only sets
                        // showFifaSheet, and the caller decides what to show.
                        Row(
                            modifier
                                .clip(RoundedCornerShape(20.dp))
                                .background(white.copy(alpha = 0.12f))
                                .clickable { showFifaSheet.value = true }
                                .padding(horizontal = 10.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                "FIFA" + (if (fifaRank.gender == "women") " W" else "") + " #" + fifaRank.position,
                                color = white,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier.width(3.dp))
                            Text(
                                "›",
                                color = white.copy(alpha = 0.6f),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
                // The bell and follow pill both key on teamExtId, so they are hidden for ids of 0
                // or below.
                if (teamExtId > 0) {
                    Spacer(modifier.width(8.dp))
                    // False both when the map has no entry for this team and when its list is
                    // empty.
                    val hasNotif = !teamNotif.value[teamExtId].isNullOrEmpty()
                    Box(
                        modifier
                            .size(38.dp)
                            .clip(CircleShape)
                            .background(white.copy(alpha = 0.12f))
                            .clickable {
                                // Signed-in users open the notification sheet directly.
                                if (signedIn.value) {
                                    showNotifSheet.value = true
                                } else {
                                    // Ask for sign-in first; the pending action runs afterwards.
                                    followSignIn.value = { showNotifSheet.value = true }
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The bell turns green only when this team has at least one notification
                        // entry.
                        val bellColour = if (hasNotif) Color(0xFF22C10C) else white
                        Icon(
                            Icons.Filled.Notifications,
                            "Notifications",
                            modifier.size(18.dp),
                            tint = bellColour
                        )
                    }
                    Spacer(modifier.width(8.dp))
                    // following is a plain Boolean fixed when this object is built, so the pill
                    // changes only when the caller supplies a new value after the toggle.
                    ProfileFollowPill(
                        following,
                        {
                            if (signedIn.value) {
                                vm.toggleTeamFollow(teamExtId, sport)
                            } else {
                                // This is the same deferral as the bell: the toggle is stored in
                                // followSignIn instead of being called.
                                followSignIn.value = { vm.toggleTeamFollow(teamExtId, sport) }
                            }
                        }
                    )
                }
            }
            Spacer(modifier.height(14.dp))
            // Non-football sports get only this placeholder and no tabs. A blank sport reads "this
            // sport".
            if (!this@TeamProfileSheet4.isFootball) {
                val sportLabel = if (sport.isBlank()) "this sport" else sport
                Box(
                    modifier.fillMaxWidth().padding(vertical = 32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "Detailed profile for $sportLabel coming soon",
                        color = white.copy(alpha = 0.6f),
                        fontSize = 13.sp
                    )
                }
            } else {
                // These flags decide which optional tabs appear. Overview and Matches are always
                // listed. empty is true for both a null and an empty squad.
                val squad = profile.value?.squad
                val empty = squad.isNullOrEmpty()
                val hasSquad = !empty
                val trophies = profile.value?.trophies
                val hasTrophies = !trophies.isNullOrEmpty()
                // Each tab label is drawn white when it matches tab.value and dimmed otherwise. A
                // tap just writes its TeamTab into tab.
                LazyRow(modifier.fillMaxWidth()) {
                    item {
                        Text(
                            "Overview",
                            modifier = Modifier
                                .clickable { tab.value = TeamTab.OVERVIEW }
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            color = if (tab.value == TeamTab.OVERVIEW) white else white.copy(alpha = 0.6f),
                            fontSize = 13.sp
                        )
                    }
                    item {
                        Text(
                            "Matches",
                            modifier = Modifier
                                .clickable { tab.value = TeamTab.MATCHES }
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            color = if (tab.value == TeamTab.MATCHES) white else white.copy(alpha = 0.6f),
                            fontSize = 13.sp
                        )
                    }
                    // The Trophies tab is listed only for a non-empty list. Nothing here resets
                    // tab, so if tab.value is already TROPHIES while the list is empty, the when
                    // below still shows TrophiesTab with an empty list.
                    if (hasTrophies) {
                        item {
                            Text(
                                "Trophies",
                                modifier = Modifier
                                    .clickable { tab.value = TeamTab.TROPHIES }
                                    .padding(horizontal = 12.dp, vertical = 6.dp),
                                color = if (tab.value == TeamTab.TROPHIES) white else white.copy(alpha = 0.6f),
                                fontSize = 13.sp
                            )
                        }
                    }
                    // The Squad tab follows the same rule: it is hidden for a null or empty squad,
                    // but the SQUAD branch below still runs if tab.value already holds it.
                    if (hasSquad) {
                        item {
                            Text(
                                "Squad",
                                modifier = Modifier
                                    .clickable { tab.value = TeamTab.SQUAD }
                                    .padding(horizontal = 12.dp, vertical = 6.dp),
                                color = if (tab.value == TeamTab.SQUAD) white else white.copy(alpha = 0.6f),
                                fontSize = 13.sp
                            )
                        }
                    }
                }
                Spacer(modifier.height(12.dp))
                when (tab.value) {
                    TeamTab.OVERVIEW -> {
                        // The spinner shows only before any payload exists and while loading. Once
                        // a payload is present it is drawn even if loading is still true.
                        if (profile.value == null && loading.value) {
                            Box(
                                modifier.fillMaxWidth().padding(vertical = 32.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(
                                    modifier.size(24.dp),
                                    color = Color(0xFF22C10C),
                                    strokeWidth = 2.dp
                                )
                            }
                        } else if (profile.value?.statistics == null && empty &&
                            fixtures.value?.recent.isNullOrEmpty()
                        ) {
                            // This branch is reached when the spinner case does not apply and the
                            // payload has no statistics, no squad and no recent fixtures. Upcoming
                            // fixtures and trophies are not checked, so a team that has only those
                            // still sees this message.
                            Box(
                                modifier.fillMaxWidth().padding(vertical = 32.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    "No profile data available",
                                    color = white.copy(alpha = 0.6f),
                                    fontSize = 13.sp
                                )
                            }
                        } else {
                            // profile.value can still be null here, when loading has ended without
                            // a payload but recent fixtures exist. Null fixture lists are passed
                            // as empty lists.
                            TeamOverview(
                                null,
                                profile.value,
                                loading.value,
                                fixtures.value?.recent ?: emptyList(),
                                fixtures.value?.upcoming ?: emptyList(),
                                teamExtId
                            )
                        }
                    }
                    TeamTab.MATCHES -> {
                        // Matches uses the raw fixtures payload and its own fixturesLoading flag,
                        // separate from the profile's loading flag.
                        MatchesTab(
                            fixtures.value,
                            fixturesLoading.value,
                            teamExtId
                        )
                    }
                    TeamTab.TROPHIES -> {
                        TrophiesTab(profile.value?.trophies ?: emptyList())
                    }
                    TeamTab.SQUAD -> {
                        // A null squad becomes an empty list. A player tap is reduced to its id
                        // before it reaches onPlayerClick.
                        TeamSquadList(
                            profile.value?.squad ?: emptyList(),
                            { onPlayerClick(it.id) }
                        )
                    }
                }
            }
            // This bottom gap is added after both the football and non-football content.
            Spacer(modifier.height(24.dp))
        }
    }
}
