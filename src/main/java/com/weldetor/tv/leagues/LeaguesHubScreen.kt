/*
 * Shows a leagues screen built from two Hilt view models' state flows. Each recomposition derives
 * a search-filtered list, the followed leagues in their saved order, and football leagues grouped
 * by country. In browse mode the screen shows a search field, pull-to-refresh and a lazy list of
 * top leagues, followed leagues and collapsible country groups. Edit mode swaps all of that for a
 * drag-to-reorder list whose unfollow and reorder actions go back through toggleFollow and
 * reorderFollowed. Row taps report a league key and display name through onLeagueClick.
 */
package com.weldetor.tv.leagues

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Whatshot
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.weldetor.tv.ui.theme.primaryColor

/**
 * Background colour for the whole screen column.
 */
private val BG = Color(0xFF080F08)

/**
 * The opt-in covers PullToRefreshBox, an experimental Material 3 API. Both view models default to
 * Hilt instances, so callers can pass their own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeaguesHubScreen(
    onLeagueClick: (String, String) -> Unit,
    viewModel: StandingsViewModel = hiltViewModel(),
    topLeaguesVm: TopLeaguesViewModel = hiltViewModel(),
) {
    // Every collected value triggers recomposition when it changes, and the derived lists below
    // are then recomputed from the new values.
    val topLeaguesState by topLeaguesVm.payload.collectAsState()
    val items by viewModel.leagueItems.collectAsState()
    val followed by viewModel.followed.collectAsState()
    val followedOrder by viewModel.followedOrdered.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val cricketLoading by viewModel.cricketLoading.collectAsState()
    val error by viewModel.error.collectAsState()
    val cricketError by viewModel.cricketError.collectAsState()

    // UI-only state held with remember, so it survives recomposition but is lost once the screen
    // leaves composition.
    var searchQuery by remember { mutableStateOf("") }
    var sportFilter by remember { mutableStateOf<LeagueSport?>(null) }
    var expandedGroups by remember { mutableStateOf(emptySet<String>()) }
    var editMode by remember { mutableStateOf(false) }

    // Load once when nothing is cached and nothing is loading yet.
    LaunchedEffect(Unit) {
        // The check reads the values current when the effect first runs, so a screen that reopens
        // with cached items or a load in flight does not start a second refresh.
        if (items.isEmpty() && !loading && !cricketLoading) {
            viewModel.refresh()
        }
    }

    // The trimmed query drives filtering, hides the top and following sections, and forces groups
    // open. For example, "  prem " becomes "prem" and matches any league whose name or country
    // contains it, ignoring case.
    val query = searchQuery.trim()
    val filtered = if (query.isBlank()) items
    else items.filter {
        it.name.contains(query, ignoreCase = true) || it.country.contains(query, ignoreCase = true)
    }

    // Rebuilt only when the items list changes, so lookups stay cheap while typing or toggling
    // groups.
    val itemsByKey = remember(items) { items.associateBy { it.key } }

    // Keeps the order of followedOrder; followed keys with no matching item are silently dropped.
    val followingAll = followedOrder.mapNotNull { itemsByKey[it] }
    val followingFootball = followingAll.filter { it.sport == LeagueSport.FOOTBALL }

    // Leave edit mode once nothing is followed anymore.
    LaunchedEffect(followingAll.isEmpty()) {
        // The effect is keyed on the boolean, so it reruns only when the list flips between empty
        // and non-empty.
        if (followingAll.isEmpty()) {
            editMode = false
        }
    }

    val cricketItems = emptyList<LeagueItem>()
    // Football leagues grouped by country, sorted by name with "Other" last.
    val groups = filtered
        .filter { it.sport == LeagueSport.FOOTBALL }
        .groupBy { it.country.ifBlank { "Other" } }
        .toSortedMap(compareBy { if (it == "Other") "zzz" else it })

    Column(
        Modifier
            .fillMaxSize()
            .background(BG),
    ) {
        Text(
            "Leagues",
            modifier = Modifier.padding(start = 16.dp, top = 14.dp, bottom = 8.dp),
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )

        // Edit mode replaces the search field and list entirely, and its list holds every followed
        // league, not only the football ones shown in browse mode.
        if (editMode) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp, end = 12.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "Following",
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Leaves edit mode without saving anything; reorders are already committed at the
                // end of each drag.
                Text(
                    "Done",
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { editMode = false }
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    color = GOLD,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // Unfollow passes one key; reorder sends the full key list in its new order for the
            // view model to store.
            DraggableLeagueList(
                items = followingAll,
                onUnfollow = { viewModel.toggleFollow(it) },
                onReorder = { ordered -> viewModel.reorderFollowed(ordered.map { it.key }) },
            )
        } else {
            SearchField(
                query = searchQuery,
                onQueryChange = { searchQuery = it },
            )
            Spacer(Modifier.height(6.dp))
            // Either loader being busy shows the refresh spinner, and pulling starts the same
            // refresh used on first load and on retry.
            PullToRefreshBox(
                isRefreshing = loading || cricketLoading,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.fillMaxSize(),
            ) {
                // Branch order matters: the spinner wins over the error view, and either one
                // appears only when there are no items at all. With cached items, a failed refresh
                // still shows the list.
                when {
                    items.isEmpty() && (loading || cricketLoading) -> {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = GOLD)
                        }
                    }
                    // Reached only when neither loader is busy and at least one load flagged an
                    // error.
                    items.isEmpty() && (error || cricketError) -> {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            RetryColumn(
                                message = "Couldn't load leagues",
                                onRetry = { viewModel.refresh() },
                            )
                        }
                    }
                    else -> {
                        // A null payload from the top-leagues view model is treated as no top
                        // leagues.
                        val topLeagues = topLeaguesState?.leagues.orEmpty()
                        LazyColumn(Modifier.fillMaxSize()) {
                            // sportFilter starts as null, so both the football and cricket blocks
                            // are emitted.
                            if (sportFilter != LeagueSport.CRICKET) {
                                // Top leagues appear only without a search query. The click builds
                                // a football follow key from the league id and passes the trimmed
                                // name.
                                if (query.isBlank() && topLeagues.isNotEmpty()) {
                                    item { TopLeaguesHeader(topLeagues.size) }
                                    items(topLeagues) { league ->
                                        TopLeagueRow(league) { onLeagueClick(followKey(LeagueSport.FOOTBALL, league.id), league.name.trim()) }
                                    }
                                }
                                // Followed leagues are not run through the search filter, so the
                                // section is hidden while searching.
                                if (query.isBlank() && followingFootball.isNotEmpty()) {
                                    item { FollowingHeader(onEdit = { editMode = true }) }
                                    // The prefix keeps these keys distinct from the same league's
                                    // key in its country group. LazyColumn rejects duplicate keys,
                                    // and a followed league can appear in both places.
                                    items(followingFootball, key = { "following_" + it.key }) { l ->
                                        LeagueRow(l, isFollowed = true) { onLeagueClick(l.key, l.name) }
                                    }
                                }
                                // Groups arrive sorted by country with "Other" last. For example,
                                // Spain, Other and England render as England, Spain, Other.
                                // Countries only reach these groups if they pass the search
                                // filter.
                                groups.forEach { (country, leagues) ->
                                    val expanded = query.isNotBlank() || country in expandedGroups
                                    item(key = "group_$country") {
                                        // The logo is blank, so no image is drawn. The count is
                                        // the group's size after filtering, and the expanded flag
                                        // picks the arrow direction.
                                        GroupHeader(country, "", leagues.size, expanded) {
                                            // Tapping toggles the country in the set by replacing
                                            // the set, which is what makes the state change
                                            // visible to Compose. While searching, the toggle is
                                            // stored but the group stays open.
                                            expandedGroups = if (country in expandedGroups) {
                                                expandedGroups - country
                                            } else {
                                                expandedGroups + country
                                            }
                                        }
                                    }
                                    if (expanded) {
                                        items(leagues, key = { it.key }) { l ->
                                            LeagueRow(l, isFollowed = false) { onLeagueClick(l.key, l.name) }
                                        }
                                    }
                                }
                            }
                            // Cricket rows follow the football sections unless the filter is set
                            // to football.
                            if (sportFilter != LeagueSport.FOOTBALL) {
                                items(cricketItems, key = { it.key }) { l ->
                                    LeagueRow(l, isFollowed = false) { onLeagueClick(l.key, l.name) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

// ════════════════════════════════════════════════════════════════════════════
// League row (list view, non-reorder)
// ════════════════════════════════════════════════════════════════════════════
@Composable
internal fun LeagueRow(
    item: LeagueItem,
    isFollowed: Boolean,
    onStarClick: () -> Unit,
) {
    // The whole row is the tap target, and onStarClick is called on any tap.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onStarClick() }
            .padding(start = 24.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (item.logo.isNotBlank()) {
            AsyncImage(
                model = item.logo,
                contentDescription = null,
                modifier = Modifier.size(26.dp),
            )
        } else {
            // Reserve the logo's space so names line up with logo rows.
            Box(
                Modifier
                    .size(26.dp)
                    .clip(CircleShape)
                    .background(CARD),
            )
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                item.name,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
            )
            // Cricket rows show "Cricket" in place of the country, and blank parts are dropped.
            // For example, country "Spain" with a blank season gives "Spain", and both blank gives
            // an empty string.
            val subtitle = listOfNotNull(
                if (item.sport == LeagueSport.CRICKET) "Cricket" else item.country.takeIf { it.isNotBlank() },
                item.season.takeIf { it.isNotBlank() },
            ).joinToString(" · ")
            // The subtitle is shown only for followed rows, and only when something is left after
            // blanks are dropped.
            if (isFollowed && subtitle.isNotBlank()) {
                Text(subtitle, color = Color.White.copy(alpha = 0.45f), fontSize = 11.sp)
            }
        }
    }
}

// ════════════════════════════════════════════════════════════════════════════
// Draggable league list (LazyColumn + DnD) — reorder mode
// ════════════════════════════════════════════════════════════════════════════
@Composable
private fun DraggableLeagueList(
    items: List<LeagueItem>,
    onUnfollow: (String) -> Unit,
    onReorder: (List<LeagueItem>) -> Unit,
) {
    // These two values must match the spacing and fixed row height used in the LazyColumn and
    // EditLeagueRow, or swap distances won't line up with the real row pitch.
    val rowHeight = 56.dp
    val rowSpacing = 8.dp
    // One row step in pixels. At density 2, (56 + 8).dp is 128 px.
    val rowHeightPx = with(LocalDensity.current) { (rowHeight + rowSpacing).toPx() }

    // A local, mutable copy that drags reorder in place. It is rebuilt from items whenever the
    // caller's list changes, for example after the view model applies a reorder or unfollow.
    val list = remember(items) { mutableStateListOf<LeagueItem>().apply { addAll(items) } }
    // A null index means no drag is active. The offset is the dragged row's visual shift from its
    // current slot.
    var draggedIndex by remember { mutableStateOf<Int?>(null) }
    var draggingOffset by remember { mutableStateOf(0f) }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(rowSpacing),
    ) {
        // Keyed by league key, so a moved row keeps its identity and its gesture state as it
        // changes index.
        itemsIndexed(list, key = { _, l -> l.key }) { index, l ->
            val isDragging = draggedIndex == index
            // The translation is applied in the graphics layer, so the dragged row moves under the
            // finger without changing layout for its neighbours.
            EditLeagueRow(
                item = l,
                rowHeight = rowHeight,
                onUnfollow = { onUnfollow(l.key) },
                modifier = Modifier.graphicsLayer {
                    translationY = if (isDragging) draggingOffset else 0f
                },
                dragHandleModifier = Modifier.pointerInput(l.key, list) {
                    detectDragGesturesAfterLongPress(
                        onDragStart = {
                            draggedIndex = list.indexOf(l)
                            draggingOffset = 0f
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            draggingOffset += dragAmount.y
                            val dragIdx = draggedIndex
                            if (dragIdx != null) {
                                // Half a row step. At 128 px per row the threshold is 64 px, so
                                // dragging down 70 px from index 1 moves the row to index 2.
                                val threshold = rowHeightPx / 2
                                if (draggingOffset > threshold && dragIdx < list.lastIndex) {
                                    // Remove-then-insert at the neighbouring slot swaps the
                                    // dragged row with one neighbour. The lastIndex and zero
                                    // checks stop it from moving past the ends.
                                    list.add(dragIdx + 1, list.removeAt(dragIdx))
                                    draggedIndex = dragIdx + 1
                                    // Removing a full row step keeps the row under the finger. In
                                    // the example, the offset goes from 70 to 70 - 128 = -58
                                    // relative to the new slot.
                                    draggingOffset -= rowHeightPx
                                } else if (draggingOffset < -threshold && dragIdx > 0) {
                                    list.add(dragIdx - 1, list.removeAt(dragIdx))
                                    draggedIndex = dragIdx - 1
                                    draggingOffset += rowHeightPx
                                }
                            }
                        },
                        onDragEnd = {
                            draggedIndex = null
                            draggingOffset = 0f
                            onReorder(list.toList())
                        },
                        onDragCancel = {
                            draggedIndex = null
                            draggingOffset = 0f
                        },
                    )
                },
            )
        }
        // Bottom space so the last row can be dragged and reached clear of the screen edge.
        item { Spacer(Modifier.height(24.dp)) }
    }
}

/**
 * Draws one edit-mode row at a fixed height: an unfollow button, an optional logo, the name, and a
 * drag handle that carries the caller's gesture modifier. The caller's modifier is applied first,
 * so its graphics-layer translation moves the clipped card with all of its contents.
 */
@Composable
private fun EditLeagueRow(
    item: LeagueItem,
    rowHeight: Dp,
    onUnfollow: () -> Unit,
    modifier: Modifier = Modifier,
    dragHandleModifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(rowHeight)
            .clip(RoundedCornerShape(10.dp))
            .background(CARD)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unfollow button
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(Color(0xFFEF5350))
                .clickable { onUnfollow() },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Unfollow",
                modifier = Modifier.size(16.dp),
                tint = Color.White,
            )
        }
        Spacer(Modifier.width(12.dp))
        // Unlike browse rows, no placeholder is drawn, so a missing logo shifts the name left.
        if (item.logo.isNotBlank()) {
            AsyncImage(
                model = item.logo,
                contentDescription = null,
                modifier = Modifier
                    .size(26.dp)
                    .clip(CircleShape),
            )
            Spacer(Modifier.width(10.dp))
        }
        Text(
            item.name,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
        // Drag handle — long-press then drag to reorder
        Icon(
            imageVector = Icons.Filled.DragHandle,
            contentDescription = "Reorder",
            modifier = dragHandleModifier.size(26.dp),
            tint = Color.White.copy(alpha = 0.7f),
        )
    }
}

// ════════════════════════════════════════════════════════════════════════════
// UI helpers
// ════════════════════════════════════════════════════════════════════════════
@Composable
internal fun FollowingHeader(onEdit: () -> Unit) {
    // Section title for followed leagues, with an Edit label that calls onEdit. The screen uses
    // that label to enter reorder mode.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 10.dp, end = 12.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            "Following",
            modifier = Modifier.weight(1f),
            color = Color.White.copy(alpha = 0.55f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            "Edit",
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable { onEdit() }
                .padding(horizontal = 10.dp, vertical = 6.dp),
            color = GOLD,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * A stateless, single-line search input. The caller owns the query, and each keystroke is passed
 * to onQueryChange. Its borders are transparent, so only the filled container shows.
 */
@Composable
private fun SearchField(
    query: String,
    onQueryChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .clip(RoundedCornerShape(14.dp)),
        placeholder = { Text("Search leagues", color = Color.White.copy(alpha = 0.5f)) },
        leadingIcon = {
            Icon(Icons.Filled.Search, contentDescription = null, tint = Color.White.copy(alpha = 0.5f))
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            focusedContainerColor = CARD,
            unfocusedContainerColor = CARD,
            cursorColor = GOLD,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
        ),
    )
}

/**
 * Three chips, where null stands for all sports and the others select football or cricket. The
 * selected state is recomputed from filter on each call.
 */
@Composable
private fun SportFilterChips(
    filter: LeagueSport?,
    onChange: (LeagueSport?) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        SportFilterChip("All", filter == null) { onChange(null) }
        SportFilterChip("\u26bd Football", filter == LeagueSport.FOOTBALL) { onChange(LeagueSport.FOOTBALL) }
        SportFilterChip("\ud83c\udfcf Cricket", filter == LeagueSport.CRICKET) { onChange(LeagueSport.CRICKET) }
    }
}

/**
 * Selection swaps both the background and text colour so the selected chip stands out.
 */
@Composable
private fun SportFilterChip(label: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (selected) GOLD else CARD)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(
            label,
            color = if (selected) Color.Black else Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * A collapsible group header row. The whole row is clickable, the count appears on the right, and
 * a true allFollowed flag draws an up arrow instead of a down arrow. The logo is drawn only when
 * its string is not blank.
 */
@Composable
internal fun GroupHeader(
    title: String,
    logo: String,
    followedCount: Int,
    allFollowed: Boolean,
    onHeaderStarClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onHeaderStarClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (logo.isNotBlank()) {
            AsyncImage(
                model = logo,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape),
            )
            Spacer(Modifier.width(10.dp))
        }
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            followedCount.toString(),
            color = Color.White.copy(alpha = 0.4f),
            fontSize = 12.sp,
        )
        Spacer(Modifier.width(6.dp))
        Icon(
            if (allFollowed) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            tint = Color.White.copy(alpha = 0.5f),
        )
    }
}

/**
 * Small, dim, bold label with the same styling as the Following title.
 */
@Composable
private fun SectionHeader(title: String) {
    Text(
        title,
        modifier = Modifier.padding(start = 16.dp, top = 10.dp, bottom = 4.dp),
        color = Color.White.copy(alpha = 0.55f),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Centred message with a pill-shaped Retry button that calls onRetry. The caller supplies the
 * centring box.
 */
@Composable
fun RetryColumn(message: String, onRetry: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            message,
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 14.sp,
        )
        Spacer(Modifier.height(12.dp))
        Box(
            Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(GOLD)
                .clickable { onRetry() }
                .padding(horizontal = 22.dp, vertical = 10.dp),
        ) {
            Text("Retry", color = Color.Black, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
    }
}

// ════════════════════════════════════════════════════════════════════════════
// Top Leagues
// ════════════════════════════════════════════════════════════════════════════
@Composable
internal fun TopLeaguesHeader(count: Int) {
    // Header row with a flame icon and title in the theme's primary colour, plus the league count
    // on the right.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 10.dp, end = 12.dp, bottom = 4.dp),
    ) {
        Icon(
            imageVector = Icons.Filled.Whatshot,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = primaryColor,
        )
        Spacer(Modifier.width(6.dp))
        Text(
            "Top Leagues",
            modifier = Modifier.weight(1f),
            color = primaryColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            count.toString(),
            color = Color.White.copy(alpha = 0.4f),
            fontSize = 12.sp,
        )
        Spacer(Modifier.width(10.dp))
    }
}

/**
 * The row mirrors LeagueRow's layout, including the placeholder circle when the logo URL is blank,
 * but always shows a subtitle.
 */
@Composable
internal fun TopLeagueRow(
    league: TopLeague,
    onClick: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(start = 24.dp, top = 10.dp, end = 12.dp, bottom = 10.dp),
    ) {
        if (league.logoUrl.isNotBlank()) {
            AsyncImage(
                model = league.logoUrl,
                contentDescription = null,
                modifier = Modifier.size(26.dp),
            )
        } else {
            Box(
                Modifier
                    .size(26.dp)
                    .clip(CircleShape)
                    .background(CARD),
            )
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // The name is trimmed for display, matching the trimmed name the screen passes on
            // click.
            Text(
                league.name.trim(),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
            )
            // For example, sportName "Football" with 3 upcoming gives "Football · 3 upcoming",
            // while 0 upcoming gives just "Football".
            Text(
                buildString {
                    append(league.sportName)
                    if (league.upcomingCount > 0) {
                        append(" · ${league.upcomingCount} upcoming")
                    }
                },
                color = Color.White.copy(alpha = 0.45f),
                fontSize = 11.sp,
            )
        }
    }
}
