/*
 * Builds the Following tab in Compose from FollowingViewModel's three flows: the screen state
 * (teams, players, loading, error, signed out), the search state, and the set of followed keys.
 * FollowingScreenRoute picks one body by a fixed order of checks. It keeps local state for edit
 * mode, the search sheet, and the open team or player profile sheet. Follow keys are strings of
 * the form team:<id>:<sport> or player:<id>, used both as lazy item keys and for lookups in the
 * favourites set. Closing a profile sheet reloads the list, and in edit mode a finished drag hands
 * the new team order to reorderTeams.
 */
package com.weldetor.tv.following

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.weldetor.tv.auth.ProfileMenu
import com.weldetor.tv.auth.rememberAuthGate
import com.weldetor.tv.auth.data.FollowedPlayer
import com.weldetor.tv.auth.data.FollowedTeam
import com.weldetor.tv.auth.data.SearchPlayer
import com.weldetor.tv.auth.data.SearchTeam
import com.weldetor.tv.leagues.PlayerDetailSheet
import com.weldetor.tv.leagues.TeamProfileSheet
import sports.sportLabel

/**
 * Accent green for buttons, headers, spinners and selected pills; CARD is the tile and row
 * background.
 */
private val ACCENT = Color(0xFF22C10C)
private val CARD = Color(0xFF141B2D)

/**
 * The Following tab: the teams and players the signed-in user follows (teams grouped by sport, reorderable
 * in edit mode), a sign-in prompt when signed out, and the search sheet to follow more.
 */
@Composable
fun FollowingScreenRoute(viewModel: FollowingViewModel = hiltViewModel()) {
    // Each flow is collected as Compose state, so every emission recomposes the route.
    val state by viewModel.state.collectAsState()
    val search by viewModel.search.collectAsState()
    val favorites by viewModel.favorites.collectAsState()
    // The sign-in prompt's button runs through gate.runIfSignedIn, and the gate's own sheet is
    // emitted by gate.RenderSheet at the end of this function.
    val gate = rememberAuthGate("Sign in to follow your favourite teams and players")
    var showSearch by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf(false) }
    // Non-null while a profile sheet is shown; a team without an externalTeamId is passed as 0.
    var teamProfile by remember { mutableStateOf<ProfileTarget?>(null) }
    var playerProfile by remember { mutableStateOf<PlayerProfileTarget?>(null) }

    // Coming back to the tab reloads the list, so follows changed on other screens show.
    LaunchedEffect(Unit) { if (!state.signedOut && !state.loading) viewModel.load() }
    // Edit mode ends when its last team goes, so the followed players show again.
    LaunchedEffect(state.teams.isEmpty()) { if (state.teams.isEmpty()) editing = false }

    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 8.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Following", Modifier.weight(1f), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            // Signed out, only the profile menu shows; Edit appears only when there is a team to
            // reorder.
            if (!state.signedOut) {
                if (state.teams.isNotEmpty()) {
                    TextButton(onClick = { editing = !editing }) {
                        // The pencil icon shows before editing; while editing, the button reads
                        // Done without an icon.
                        if (!editing) Icon(Icons.Filled.Edit, null, Modifier.size(16.dp).padding(end = 2.dp), tint = ACCENT)
                        Text(if (editing) "Done" else "Edit", color = ACCENT, fontSize = 13.sp)
                    }
                }
                IconButton(onClick = { showSearch = true }) {
                    Icon(Icons.Filled.Search, "Search teams and players", tint = Color.White)
                }
            }
            ProfileMenu()
        }
        when {
            // Checked top to bottom: the spinner, error and empty bodies appear only when both
            // lists are empty, so a reload that is running or fails keeps the current lists on
            // screen.
            state.signedOut -> SignInPrompt { gate.runIfSignedIn { viewModel.load() } }
            state.loading && state.teams.isEmpty() && state.players.isEmpty() ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = ACCENT) }
            state.error != null && state.teams.isEmpty() && state.players.isEmpty() ->
                InlineError(state.error!!) { viewModel.load() }
            state.teams.isEmpty() && state.players.isEmpty() ->
                EmptyState("Nothing followed yet", "Search for teams and players to follow them here.") { showSearch = true }
            // A null team id is sent to toggleFollow as 0.
            editing -> DraggableTeamList(
                state.teams,
                onRemove = { id, sport -> viewModel.toggleFollow(id ?: 0, sport) },
                onReorder = viewModel::reorderTeams,
            )
            else -> FollowedLists(
                state.teams,
                state.players,
                onOpenTeam = { teamProfile = ProfileTarget(it.id, it.externalTeamId ?: 0, it.name, it.logoUrl, it.sport) },
                onOpenPlayer = { playerProfile = PlayerProfileTarget(it.id, it.name, it.photo, it.sport) },
            )
        }
    }

    // Opening a team or player from search sets the same profile state as the grid does, and
    // dismissing the sheet also calls clearSearch.
    if (showSearch) {
        FollowSearchSheet(
            search,
            favorites,
            onDismiss = {
                showSearch = false
                viewModel.clearSearch()
            },
            onToggleFollowTeam = viewModel::toggleSearchTeamFollow,
            onOpenTeam = { teamProfile = ProfileTarget(it.id, it.externalTeamId ?: 0, it.name, it.logoUrl, it.sport) },
            onSetMode = viewModel::setSearchMode,
            onQueryChange = viewModel::onSearchQueryChange,
            onToggleFollowPlayer = viewModel::togglePlayerFollow,
            onOpenPlayer = { playerProfile = PlayerProfileTarget(it.id, it.name, it.photo, it.sport) },
        )
    }
    // Both profile sheets reload the list on dismiss, so a follow changed inside a sheet is
    // reflected here.
    teamProfile?.let { t ->
        TeamProfileSheet(t.extId, t.name, t.logo, sportLabel(t.sport), onDismiss = {
            teamProfile = null
            viewModel.load()
        })
    }
    playerProfile?.let { p ->
        PlayerDetailSheet(p.playerId, fallbackName = p.name, fallbackPhoto = p.photo, sport = sportLabel(p.sport), onDismiss = {
            playerProfile = null
            viewModel.load()
        })
    }
    gate.RenderSheet()
}

/**
 * Search as a sheet that opens fully expanded; it passes whether search.mode is TEAMS as the
 * content's first argument and forwards the other callbacks unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FollowSearchSheet(
    search: SearchState,
    favorites: Set<String>,
    onDismiss: () -> Unit,
    onToggleFollowTeam: (SearchTeam) -> Unit,
    onOpenTeam: (SearchTeam) -> Unit,
    onSetMode: (SearchMode) -> Unit,
    onQueryChange: (String) -> Unit,
    onToggleFollowPlayer: (SearchPlayer) -> Unit,
    onOpenPlayer: (SearchPlayer) -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color(0xFF0E1424),
    ) {
        FollowSearchSheetContent(
            search.mode == SearchMode.TEAMS, search, favorites, onToggleFollowTeam, onOpenTeam,
            onSetMode, onQueryChange, onToggleFollowPlayer, onOpenPlayer,
        )
    }
}

/** Teams grouped by sport (the group with most teams first, "Other" last), then the players. */
@Composable
private fun FollowedLists(
    teams: List<FollowedTeam>,
    players: List<FollowedPlayer>,
    onOpenTeam: (FollowedTeam) -> Unit,
    onOpenPlayer: (FollowedPlayer) -> Unit,
) {
    // Sort keys apply in order: "Other" last (false sorts before true), then bigger groups first
    // through the negated size, then by label. Cricket 3, Football 3 and Other 5 come out as
    // Cricket, Football, Other. The result is remembered per teams list, so regrouping happens
    // only when that list changes.
    val groups = remember(teams) {
        teams.groupBy { sportLabel(it.sport) }.entries
            .sortedWith(compareBy({ it.key == "Other" }, { -it.value.size }, { it.key }))
    }
    LazyVerticalGrid(
        GridCells.Adaptive(104.dp),
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Each group gets a full-width header that names the sport only when there is more than
        // one group.
        groups.forEach { (sport, group) ->
            fullWidth { SectionHeader(if (groups.size > 1) "Teams · $sport" else "Teams", group.size) }
            // Item keys pair id and sport, as the follow keys do; keys must be unique within the
            // grid.
            items(group.size, key = { "team:${group[it].id}:${group[it].sport}" }, itemContent = teamItem(group, onOpenTeam))
        }
        if (players.isNotEmpty()) {
            // The players section also starts with a header spanning the full row.
            item(span = { GridItemSpan(maxLineSpan) }, content = sectionHeaderItem(players))
            items(players.size, key = { "player:${players[it].id}" }, itemContent = playerItem(players, onOpenPlayer))
        }
    }
}

/**
 * Adds one grid item spanning all columns of the current line, for section headers.
 */
private fun LazyGridScope.fullWidth(content: @Composable () -> Unit) =
    item(span = { GridItemSpan(maxLineSpan) }) { content() }

/** Edit mode: followed teams in a column, removable, reordered by a long-press drag on the handle. */
@Composable
private fun DraggableTeamList(
    teams: List<FollowedTeam>,
    onRemove: (teamId: Int?, sport: String) -> Unit,
    onReorder: (List<FollowedTeam>) -> Unit,
) {
    // A mutable copy of teams that drags reorder in place; a new teams list replaces it, dropping
    // any order not yet sent.
    val list = remember(teams) { teams.toMutableStateList() }
    // draggingIndex follows the dragged row as it swaps, and dragOffset is its pixel translation
    // from its current slot.
    var draggingIndex by remember { mutableStateOf<Int?>(null) }
    var dragOffset by remember { mutableStateOf(0f) }
    val rowHeight = 64f
    // One slot is a 64dp row plus the 8dp spacing: at density 2.0 that is 144px, so a swap needs a
    // 72px drag past the slot.
    val slotPx = with(LocalDensity.current) { (rowHeight + 8f).dp.toPx() }
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item { FollowingTeamsHeader(list) }
        // Keys match the grid's, so a row keeps its identity as it moves.
        itemsIndexed(list, key = { _, t -> "team:${t.id}:${t.sport}" }) { _, team ->
            val isDragged = draggingIndex != null && list.getOrNull(draggingIndex!!) == team
            // The dragged row is the one equal to the entry at draggingIndex; it is drawn above
            // its neighbours and shifted by dragOffset through graphicsLayer, without relayout.
            // The pointer input restarts when team or list change, and only the handle icon
            // carries it, so a long press elsewhere on the row does not drag.
            EditTeamRow(
                team,
                rowHeight,
                { onRemove(team.id, team.sport) },
                Modifier.zIndex(if (isDragged) 1f else 0f).graphicsLayer { translationY = if (isDragged) dragOffset else 0f },
                Modifier.pointerInput(team.id, team.sport, list) {
                    // onReorder gets a copy of the list only when a drag ends; a cancelled drag
                    // clears the drag state without reporting.
                    detectDragGesturesAfterLongPress(
                        onDragStart = {
                            draggingIndex = list.indexOf(team)
                            dragOffset = 0f
                        },
                        onDrag = { change, offset ->
                            change.consume()
                            dragOffset += offset.y
                            val i = draggingIndex ?: return@detectDragGesturesAfterLongPress
                            // Past half a slot the row swaps with its neighbour and keeps the rest of
                            // the offset, so it stays under the finger.
                            if (dragOffset > slotPx / 2 && i < list.lastIndex) {
                                // Down: with slotPx 144 and dragOffset 80, the row moves from i to
                                // i+1 and the offset becomes -64, drawing it 64px above its new
                                // slot, where the finger is.
                                list.add(i + 1, list.removeAt(i))
                                draggingIndex = i + 1
                                dragOffset -= slotPx
                            } else if (dragOffset < -slotPx / 2 && i > 0) {
                                // Up mirrors it: an offset of -80 becomes 64 at index i-1.
                                list.add(i - 1, list.removeAt(i))
                                draggingIndex = i - 1
                                dragOffset += slotPx
                            }
                        },
                        onDragEnd = {
                            draggingIndex = null
                            dragOffset = 0f
                            onReorder(list.toList())
                        },
                        onDragCancel = {
                            draggingIndex = null
                            dragOffset = 0f
                        },
                    )
                },
            )
        }
    }
}

/**
 * Row height is in dp and must be the rowHeight used for slotPx, or swaps drift from the rows.
 * modifier carries the drag layering and translation, and dragModifier goes on the handle only.
 */
@Composable
private fun EditTeamRow(
    team: FollowedTeam,
    rowHeight: Float,
    onRemove: () -> Unit,
    modifier: Modifier,
    dragModifier: Modifier,
) {
    // clip comes before background so the fill takes the rounded shape; padding after it insets
    // only the content.
    Row(
        modifier.fillMaxWidth().height(rowHeight.dp).clip(RoundedCornerShape(12.dp)).background(CARD).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.DragHandle, "Drag to reorder", dragModifier.size(32.dp).padding(4.dp), tint = Color.White.copy(0.6f))
        Logo(team.logoUrl, 36)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(team.name, color = Color.White, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(sportLabel(team.sport), color = Color.White.copy(0.5f), fontSize = 11.sp)
        }
        IconButton(onClick = onRemove) { Icon(Icons.Filled.Close, "Unfollow ${team.name}", tint = Color(0xFFE53935)) }
    }
}

/**
 * Grid tile for a followed team; a second line appears only with a next match, as "vs X" when home
 * and "at X" away.
 */
@Composable
internal fun TeamCard(team: FollowedTeam, onClick: () -> Unit) {
    // clickable sits after clip, so the ripple is rounded too, and padding after clickable keeps
    // the whole tile tappable.
    Column(
        Modifier.clip(RoundedCornerShape(12.dp)).background(CARD).clickable(onClick = onClick).padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Logo(team.logoUrl, 48)
        Spacer(Modifier.height(6.dp))
        Text(team.name, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center,
            maxLines = 2, overflow = TextOverflow.Ellipsis)
        team.nextMatch?.let { m ->
            Text("${if (m.isHome) "vs" else "at"} ${m.opponentName}", color = Color.White.copy(0.5f), fontSize = 10.sp,
                maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * Grid tile for a followed player, with the photo clipped to a circle.
 */
@Composable
internal fun PlayerCard(player: FollowedPlayer, onClick: () -> Unit) {
    Column(
        Modifier.clip(RoundedCornerShape(12.dp)).background(CARD).clickable(onClick = onClick).padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Logo(player.photo, 48, CircleShape)
        Spacer(Modifier.height(6.dp))
        Text(player.name, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center,
            maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * Appends the count in parentheses, e.g. "Teams · Cricket (3)".
 */
@Composable
internal fun SectionHeader(title: String, count: Int) {
    Text("$title ($count)", Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 2.dp), color = ACCENT,
        fontSize = 13.sp, fontWeight = FontWeight.Bold)
}

/**
 * A selected pill gets a translucent accent background and bold accent text; others get grey text
 * on no background.
 */
@Composable
internal fun SubTabPill(label: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        Modifier.clip(RoundedCornerShape(20.dp)).background(if (selected) ACCENT.copy(alpha = 0.22f) else Color.Transparent)
            .clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(label, color = if (selected) ACCENT else Color.White.copy(0.55f), fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
    }
}

/**
 * The favourites lookup adds the sport only when it is not blank: team 12 with a blank sport
 * checks team:12.
 */
@Composable
internal fun SearchTeamRow(team: SearchTeam, favorites: Set<String>, onToggle: (SearchTeam) -> Unit, onOpen: (SearchTeam) -> Unit) =
    SearchRow(team.logoUrl, team.name, sportLabel(team.sport),
        (if (team.sport.isNotBlank()) "team:${team.id}:${team.sport}" else "team:${team.id}") in favorites,
        { onToggle(team) }, { onOpen(team) })

/**
 * The subtitle joins the non-blank parts of position and nationality with a dot; both blank gives
 * an empty subtitle, which SearchRow leaves out.
 */
@Composable
internal fun SearchPlayerRow(player: SearchPlayer, favorites: Set<String>, onToggle: (SearchPlayer) -> Unit, onOpen: (SearchPlayer) -> Unit) =
    SearchRow(player.photo, player.name, listOf(player.position, player.nationality).filter { it.isNotBlank() }.joinToString(" · "),
        "player:${player.id}" in favorites, { onToggle(player) }, { onOpen(player) })

/**
 * Tapping the row opens the profile; the follow pill has its own clickable, which takes the tap so
 * the row's does not fire.
 */
@Composable
private fun SearchRow(image: String, name: String, subtitle: String, followed: Boolean, onToggle: () -> Unit, onOpen: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Logo(image, 36)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(name, color = Color.White, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (subtitle.isNotBlank()) Text(subtitle, color = Color.White.copy(0.5f), fontSize = 11.sp, maxLines = 1)
        }
        // The pill is filled accent with black text when followed, and faint white with white text
        // otherwise.
        Box(
            Modifier.clip(RoundedCornerShape(16.dp)).background(if (followed) ACCENT else Color.White.copy(0.1f))
                .clickable(onClick = onToggle).padding(horizontal = 14.dp, vertical = 6.dp),
        ) {
            Text(if (followed) "Following" else "Follow", color = if (followed) Color.Black else Color.White,
                fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * A blank URL draws a faint box of the same size and shape, so rows keep their layout without an
 * image.
 */
@Composable
private fun Logo(url: String, size: Int, shape: androidx.compose.ui.graphics.Shape = RoundedCornerShape(8.dp)) {
    if (url.isBlank()) {
        Box(Modifier.size(size.dp).clip(shape).background(Color.White.copy(0.08f)))
    } else {
        AsyncImage(url, null, Modifier.size(size.dp).clip(shape))
    }
}

/** Shown signed out: what following brings, and the button that opens the sign-in sheet. */
@Composable
private fun SignInPrompt(onSignIn: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterVertically),
    ) {
        Text("Follow your teams and players", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        BenefitRow(Icons.Filled.Star, "Your clubs first", "Followed teams and players in one place")
        BenefitRow(Icons.Filled.Notifications, "Match alerts", "Kick-off, goals and results as they happen")
        Button(
            onClick = onSignIn,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ACCENT, contentColor = Color.Black),
        ) { Text("Sign in to follow", fontWeight = FontWeight.Bold) }
    }
}

/**
 * One icon and two lines of text, used for the sign-in prompt's benefits.
 */
@Composable
private fun BenefitRow(icon: ImageVector, title: String, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(22.dp), tint = ACCENT)
        Spacer(Modifier.width(12.dp))
        Column {
            Text(title, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(text, color = Color.White.copy(0.6f), fontSize = 12.sp)
        }
    }
}

/**
 * Empty-list body; the route passes a callback that opens the search sheet.
 */
@Composable
private fun EmptyState(title: String, message: String, onSearch: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(6.dp))
        Text(message, color = Color.White.copy(0.6f), fontSize = 13.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(14.dp))
        TextButton(onClick = onSearch) { Text("Find teams & players", color = ACCENT) }
    }
}

/**
 * Error body shown only with nothing cached; the route passes load as onRetry.
 */
@Composable
private fun InlineError(message: String, onRetry: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(message, color = Color.White.copy(0.75f), fontSize = 14.sp, textAlign = TextAlign.Center)
        TextButton(onClick = onRetry) { Text("Retry", color = ACCENT) }
    }
}
