/*
 * Shows the TV list of live matches by reading six state flows from LiveViewModel and laying them
 * out. A row of status tabs comes first, then a tournament icon row when there are tournaments,
 * then a two-column grid of LiveCard items, all inside a pull-to-refresh box with a snackbar host.
 * Tapping a tab, a tournament icon, pulling to refresh or pressing Retry calls back into the view
 * model. The local flags refreshing and hasLoadedOnce are both derived from uiState. A single
 * FocusRequester is created here and handed to the first status tab, so that tab takes D-pad focus
 * when the screen opens.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.weldetor.tv.ui.component.LiveCard
import com.weldetor.tv.ui.component.TournamentIconRow
import com.weldetor.tv.ui.theme.PrimaryColor
import com.weldetor.tv.ui.viewnodel.LiveUiState
import com.weldetor.tv.ui.viewnodel.LiveViewModel
import com.weldetor.tv.util.navigateToPlayerWithAd
import kotlinx.coroutines.launch

/**
 * Keys and labels are paired by index in TvStatusFilterRow, so both lists must keep the same
 * order; a labels list shorter than the keys list would throw IndexOutOfBoundsException there. The
 * key "live" is matched by value to pick the red active colour.
 */
private val TvStatusKeys: List<String>  = listOf("today", "live", "upcoming", "ended", "all")

private val TvStatusLabels: List<String>  = listOf("Next 24h", "Live", "Upcoming", "Ended", "All")

private val TvFilterBg: Color = Color(0xFF0A1A0A)

private val TvFilterBorder: Color = Color(0xFF1C3320)

/**
 * Used as the active tab fill, the focus outline and the focused text colour, so changing it
 * restyles all three.
 */
private val TvFilterActive: Color = Color(0xFF22C10C)

/**
 * Composes the screen from view model state and routes every user action back to the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TvLiveScreen(viewModel: LiveViewModel = hiltViewModel()) {
    val liveList by viewModel.lives.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val selectedStatus by viewModel.selectedStatus.collectAsState()
    val selectedTournament by viewModel.selectedTournament.collectAsState()
    val statusCounts by viewModel.statusCounts.collectAsState()
    val tournaments by viewModel.tournaments.collectAsState()

    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // hasLoadedOnce latches true on the first non-Loading state and is never reset, so the centred
    // spinner only appears before the first result; later reloads show only the pull-to-refresh
    // indicator over the existing content.
    var refreshing by remember { mutableStateOf(false) }
    var hasLoadedOnce by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    val firstFocusRequester = remember { FocusRequester() }
    // Runs once after the first composition. requestFocus throws if the requester is not attached
    // to a node; the catch ignores that, and focus is then left to the system default.
    LaunchedEffect(Unit) {
        try {
            firstFocusRequester.requestFocus()
        } catch (e: Exception) {
        }
    }

    // Re-runs whenever uiState changes to an unequal value. The snackbar is launched in the
    // remembered screen scope rather than this effect's scope, so it is not cancelled when uiState
    // moves on (for example to Loading after Retry).
    LaunchedEffect(uiState) {
        refreshing = uiState == LiveUiState.Loading
        if (uiState != LiveUiState.Loading) hasLoadedOnce = true
        if (uiState is LiveUiState.Error) {
            val msg = (uiState as LiveUiState.Error).message ?: "Unknown error"
            scope.launch {
                val result =
                    snackbarHostState.showSnackbar(
                        message = msg,
                        actionLabel = "Retry",
                        duration = SnackbarDuration.Long,
                    )
                // Only an explicit press of Retry refreshes; dismissal or the Long timeout does
                // nothing.
                if (result == SnackbarResult.ActionPerformed) viewModel.refreshLives()
            }
        }
    }

    // Zero content insets mean the Scaffold adds no system-bar padding, so padding here only
    // reflects its own slots.
    Scaffold(
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = viewModel::refreshLives,
            modifier = Modifier.fillMaxSize().padding(padding),
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // 1. Categorial filter (borderat, pe 5 coloane)
                TvStatusFilterRow(
                    statusKeys = TvStatusKeys,
                    statusLabels = TvStatusLabels,
                    counts = statusCounts,
                    selectedStatus = selectedStatus,
                    onSelectStatus = viewModel::setStatusFilter,
                    focusRequester = firstFocusRequester,
                )

                // 2. Icon-filter de turniruri (UNIC, sub categorial)
                if (tournaments.isNotEmpty()) {
                    TournamentIconRow(
                        tournaments,
                        selectedTournament,
                        viewModel::setTournamentFilter,
                    )
                }

                // Branch order matters: before the first load finishes the spinner wins even over
                // an empty list. For example, Loading shows the spinner, then a result with zero
                // items shows "No matches available", and a result with items shows the grid.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    when {
                        !hasLoadedOnce ->
                            CircularProgressIndicator(color = PrimaryColor)

                        liveList.isEmpty() ->
                            Text(
                                text = "No matches available",
                                color = Color.White.copy(alpha = 0.7f),
                                fontSize = 18.sp,
                            )

                        else -> {
                            // Two fixed columns with zero spacing, so any gap between cards must
                            // come from LiveCard itself.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(2),
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(top = 4.dp, bottom = 8.dp),
                                verticalArrangement = Arrangement.spacedBy(0.dp),
                                horizontalArrangement = Arrangement.spacedBy(0.dp),
                            ) {
                                items(liveList) { item ->
                                    LiveCard(item.live) {
                                        // Both the item's links and its live data are passed on,
                                        // so the player receives the stream choices for exactly
                                        // the card that was clicked.
                                        context.navigateToPlayerWithAd(item.links, item.live)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out one equal-weight tab per status key inside a rounded, bordered strip.
 */
@Composable
private fun TvStatusFilterRow(
    statusKeys: List<String>,
    statusLabels: List<String>,
    counts: Map<String, Int>,
    selectedStatus: String,
    onSelectStatus: (String) -> Unit,
    focusRequester: FocusRequester? = null,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(TvFilterBg)
                .border(1.dp, TvFilterBorder, RoundedCornerShape(10.dp)),
    ) {
        statusKeys.forEachIndexed { i, statusKey ->
            val label = statusLabels[i]
            // A key missing from counts is treated as 0, which hides the "(n)" suffix on that tab.
            val count = counts[statusKey] ?: 0
            val isActive = selectedStatus == statusKey
            val isLive = statusKey == "live"
            TvStatusTab(
                label = label,
                count = count,
                isActive = isActive,
                isLive = isLive,
                modifier = Modifier.weight(1f),
                onClick = { onSelectStatus(statusKey) },
                focusRequester = if (i == 0) focusRequester else null,
            )
        }
    }
}

/**
 * Draws one tab whose colours depend on three states: selected, focused, or neither.
 */
@Composable
private fun TvStatusTab(
    label: String,
    count: Int,
    isActive: Boolean,
    isLive: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    focusRequester: FocusRequester? = null,
) {
    // The same interaction source is given to clickable below, so isFocused tracks the clickable's
    // own focus. indication = null removes the default highlight, and the background and border
    // here stand in for it.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val activeColor = if (isLive) Color(0xFFB71C1C) else TvFilterActive
    // Focus outline only on tabs that are not already selected
    val focusBorder =
        if (isFocused && !isActive) {
            Modifier.border(1.5.dp, TvFilterActive.copy(alpha = 0.7f), RoundedCornerShape(8.dp))
        } else {
            Modifier
        }
    // Selection takes priority over focus. A focused, selected tab keeps its activeColor fill and,
    // per the rule above, gets no outline. A focused, unselected tab gets an 18% green tint.
    val bg =
        when {
            isActive -> activeColor
            isFocused -> TvFilterActive.copy(alpha = 0.18f)
            else -> Color.Transparent
        }
    // The order of modifiers matters. clip comes before background so the fill is rounded.
    // focusRequester sits before clickable so it binds to the clickable's focus target. The final
    // vertical padding lies inside the fill and sets the tab's height.
    val m = modifier
        .padding(3.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(bg)
        .then(focusBorder)
        .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
        .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
        .semantics(mergeDescendants = false) { role = Role.Tab }
        .padding(vertical = 8.dp)
    Box(modifier = m, contentAlignment = Alignment.Center) {
        // A count is shown only when it is positive, e.g. "Live (3)"; 0 gives just "Live". Bold is
        // used when the tab is selected or focused.
        Text(
            text = if (count > 0) "$label ($count)" else label,
            color =
                when {
                    isActive -> Color.White
                    isFocused -> TvFilterActive
                    else -> Color.White.copy(alpha = 0.6f)
                },
            fontSize = 12.sp,
            fontWeight = if (!isActive && !isFocused) FontWeight.Normal else FontWeight.Bold,
        )
    }
}
