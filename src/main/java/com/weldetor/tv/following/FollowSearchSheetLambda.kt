/*
 * Draws the follow-search sheet from a SearchState it never changes. The caller owns the query,
 * mode, loading flag, result lists and favorites, and every user action goes back out through the
 * callbacks: switching mode, editing the query, toggling follow and opening an item. Below the
 * search field the body shows exactly one of four states, checked in fixed order: a spinner, a
 * prompt to type more, a "no results" message, or a lazy list of rows. Players are sport-filtered
 * before those checks, so a query that only matches other sports shows "no players found".
 */
package com.weldetor.tv.following

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.auth.data.SearchPlayer
import com.weldetor.tv.auth.data.SearchTeam
import com.weldetor.tv.ui.SheetWhiteStatusBar

// Content of the follow search bottom sheet: Teams/Players tabs, a search
// field and the matching results.
@Composable
internal fun ColumnScope.FollowSearchSheetContent(
    isTeams: Boolean,
    search: SearchState,
    favorites: Set<String>,
    onToggleFollowTeam: (SearchTeam) -> Unit,
    onOpenTeam: (SearchTeam) -> Unit,
    onSetMode: (SearchMode) -> Unit,
    onQueryChange: (String) -> Unit,
    onToggleFollowPlayer: (SearchPlayer) -> Unit,
    onOpenPlayer: (SearchPlayer) -> Unit,
) {
    SheetWhiteStatusBar()
    // fillMaxHeight(0.92f) takes 92% of the incoming max height (an 800dp limit gives 736dp).
    // imePadding lifts the field and results above the on-screen keyboard.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(fraction = 0.92f)
            .padding(horizontal = 16.dp)
            .imePadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp)
        ) {
            // The pills only report the chosen mode; isTeams comes back from the caller. The two
            // selected flags are opposites, so exactly one pill is highlighted.
            SubTabPill(
                label = "Teams",
                selected = isTeams,
                onClick = {
                    onSetMode(SearchMode.TEAMS)
                }
            )
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            SubTabPill(
                label = "Players",
                selected = !isTeams,
                onClick = {
                    onSetMode(SearchMode.PLAYERS)
                }
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFF1B2236))
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White.copy(alpha = 0.6f)
            )
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            // weight(1f) gives the text area all width left over after the search icon and the
            // optional clear icon. Stacking the placeholder and the field in one Box puts the hint
            // text under the typing position.
            Box(modifier = Modifier.weight(1f)) {
                // Placeholder shown while the field is empty
                if (search.query.isEmpty()) {
                    Text(
                        text = (if (isTeams)
                            "Search teams…"
                        else
                            "Search football players…"),
                        color = Color.White.copy(alpha = 0.4f),
                        fontSize = 14.sp,
                    )
                }
                // Edits go straight to the caller, and the field shows whatever the caller stores
                // back in search.query. Typing has no visible effect unless that state is updated.
                BasicTextField(
                    value = search.query,
                    onValueChange = onQueryChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
                    singleLine = true,
                    cursorBrush = SolidColor(Color(0xFF22C10C)),
                )
            }
            // The clear icon only appears while there is text. It sends an empty string through
            // the same callback as typing, so clearing is handled like any other query edit.
            if (search.query.isNotEmpty()) {
                Spacer(
                    modifier = Modifier.width(8.dp)
                )
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Clear",
                    modifier = Modifier
                        .size(18.dp)
                        .clickable { onQueryChange("") },
                    tint = Color.White.copy(alpha = 0.6f)
                )
            }
        }
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // Both lists live in the same search state; the selected tab decides which one drives the
        // empty, loading and results checks below.
        // Only football players are listed; entries without a sport are kept
        val players = remember(search.players) {
            // The filter reruns only when the players key changes by equality. For example, sport
            // "Soccer" and "" are kept, "  " passes isBlank, and "Basketball" is dropped.
            search.players.filter {
                it.sport.isBlank() ||
                    it.sport.equals("football", ignoreCase = true) ||
                    it.sport.equals("soccer", ignoreCase = true)
            }
        }
        // items is only used for the emptiness checks; the list branches below iterate
        // search.teams or players directly.
        val items = if (isTeams) search.teams else players
        // Player search needs at least 4 letters, team search just one
        val minLen = if (isTeams) 1 else 4
        // The spinner needs both loading and nothing to show, so results already on screen stay
        // visible during a reload. This check runs before the length check, so a short query with
        // an empty list still shows the spinner while loading.
        if (search.loading && items.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 28.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color(0xFF22C10C),
                    strokeWidth = 2.dp
                )
            }
        } else if (search.query.trim().length < minLen) {
            // Length counts the trimmed query, so " Mes " counts 3 and keeps the player prompt
            // showing. This branch comes before the results branches, so leftover results for a
            // too-short query are hidden.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 28.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = if (isTeams) "Type a team name to search" else "Type a football player's name (4+ letters)",
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
        } else if (items.isEmpty()) {
            // Reached only with a long-enough query, an empty list and no loading. The message
            // echoes the untrimmed query.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 28.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "No ${if (isTeams) "teams" else "players"} found for \"${search.query}\"",
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = 13.sp
                )
            }
        } else if (isTeams) {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Keys join id and sport, so the same id under two sports stays distinct. Keys
                // must still be unique in the list, or LazyColumn fails.
                items(search.teams, key = { "${it.id}_${it.sport}" }) { team ->
                    SearchTeamRow(team, favorites, onToggleFollowTeam, onOpenTeam)
                }
            }
        } else {
            Column(modifier = Modifier.fillMaxWidth()) {
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // Rows come from the filtered list, the same one the emptiness check used, so
                    // the results branch never shows an empty list.
                    items(players, key = { "${it.id}_${it.sport}" }) { player ->
                        SearchPlayerRow(player, favorites, onToggleFollowPlayer, onOpenPlayer)
                    }
                }
            }
        }
    }
}
