/*
 * Shows a TV screen of match highlights in a two-column grid, with a tournament icon row above it
 * for filtering, pull-to-refresh, and a snackbar that offers a retry on error. Highlights, UI
 * state, selected tournament and tournament list come from view-model flows collected as Compose
 * state. Two local flags track refreshing and whether any load has finished, so the full-screen
 * spinner appears only before the first result. Tapping a card turns its video URLs into link
 * entities and passes them to the player navigation helper.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.focus.FocusRequester
import androidx.hilt.navigation.compose.hiltViewModel
import com.weldetor.tv.ui.component.TournamentIconRow
import com.weldetor.tv.ui.screen.HighlightCard
import com.weldetor.tv.ui.theme.primaryColor
import com.weldetor.tv.ui.viewnodel.HighlightUiState
import com.weldetor.tv.ui.viewnodel.HighlightViewModel
import com.weldetor.tv.util.navigateToPlayerWithAd
import com.weldetor.tv.core.database.entity.LinkEntity
import kotlinx.coroutines.launch

/**
 * The opt-in covers the Material 3 pull-to-refresh API; the view model defaults to one obtained
 * through Hilt.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TvHighlightScreen(
    viewModel: HighlightViewModel = hiltViewModel()
) {
    val highlights by viewModel.highlights.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val selectedTournament by viewModel.selectedTournament.collectAsState()
    val tournaments by viewModel.tournaments.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Drives the pull-to-refresh indicator and mirrors whether uiState is Loading.
    var refreshing by remember { mutableStateOf(false) }
    // Lives only as long as this composition, so leaving the screen and coming back shows the
    // spinner again until a load completes.
    var hasLoadedOnce by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val firstFocusRequester = remember { FocusRequester() }

    // Request initial focus once the tournament row is shown
    LaunchedEffect(tournaments.isNotEmpty()) {
        // The effect is keyed on whether tournaments exist, so it runs once with false and again
        // when the list fills. On the first run the requester is not yet attached to the row, so
        // requestFocus throws and the catch swallows it.
        try {
            firstFocusRequester.requestFocus()
        } catch (e: Exception) {
            // Focus request failures are ignored
        }
    }

    // Handle UI state changes
    LaunchedEffect(uiState) {
        // Any state other than Loading, success or error alike, ends the refresh indicator.
        refreshing = uiState is HighlightUiState.Loading
        if (uiState !is HighlightUiState.Loading) {
            // Set on the first non-loading state and never cleared, so later refreshes keep the
            // existing grid on screen instead of the spinner.
            hasLoadedOnce = true
        }
        if (uiState is HighlightUiState.Error) {
            // A null error message falls back to a fixed text.
            val msg = (uiState as HighlightUiState.Error).message ?: "Unknown error"
            // Launched in the remembered scope, not the effect's own, so a new uiState that
            // restarts this effect does not cancel a snackbar that is still suspended in
            // showSnackbar.
            scope.launch {
                val result = snackbarHostState.showSnackbar(
                    message = msg,
                    actionLabel = "Retry",
                    duration = SnackbarDuration.Long
                )
                // Only pressing Retry reloads; a dismissal or timeout does nothing.
                if (result == SnackbarResult.ActionPerformed) {
                    viewModel.refresh()
                }
            }
        }
    }

    // Zero insets stop the Scaffold from adding system-bar padding, leaving only the snackbar
    // host's padding.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = viewModel::refresh,
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tournament Filter Row
                if (tournaments.isNotEmpty()) {
                    // The row carries the focus requester that the first effect targets, which is
                    // why that effect waits for tournaments to exist.
                    TournamentIconRow(
                        tournaments = tournaments,
                        selectedId = selectedTournament,
                        onTournamentSelected = viewModel::setTournamentFilter,
                        firstFocusRequester = firstFocusRequester
                    )
                }

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Branch order matters: before any load finishes the spinner wins even though
                    // highlights is still empty, so the empty message appears only after a real
                    // result.
                    when {
                        !hasLoadedOnce -> {
                            CircularProgressIndicator(color = primaryColor)
                        }
                        highlights.isEmpty() -> {
                            Text(
                                text = "No highlights available",
                                color = Color.White.copy(alpha = 0.7f),
                                fontSize = 18.sp
                            )
                        }
                        else -> {
                            // Two fixed columns with no gap between cells; spacing comes only from
                            // the content padding.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(2),
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(horizontal = 4.dp, vertical = 8.dp),
                                verticalArrangement = Arrangement.spacedBy(0.dp),
                                horizontalArrangement = Arrangement.spacedBy(0.dp)
                            ) {
                                // Each link id is the highlight id times 100 plus the URL index,
                                // so highlight 7 with three URLs yields 700, 701 and 702. Each
                                // title is the matching entry of videoTitles when present and not
                                // blank, otherwise "Team A vs Team B" built from the two team
                                // names.
                                items(highlights) { highlight ->
                                    HighlightCard(
                                        highlight = highlight,
                                        onClick = {
                                            val eventLinks = highlight.videoUrls.ifEmpty {
                                                // videoUrls is preferred. When it is empty, a
                                                // non-blank single videoUrl is used. Otherwise the
                                                // list is empty and the player helper receives no
                                                // links.
                                                if (highlight.videoUrl.isNotBlank()) listOf(highlight.videoUrl) else emptyList()
                                            }
                                            val eventTitle = "${highlight.team1.name} vs ${highlight.team2.name}"
                                            val linkEntities = eventLinks.mapIndexed { i, url ->
                                                LinkEntity(
                                                    highlight.id * 100 + i,
                                                    highlight.videoTitles.getOrNull(i)?.takeIf { it.isNotBlank() } ?: eventTitle,
                                                    0,
                                                    url,
                                                    null,
                                                    "highlight",
                                                    i,
                                                    0
                                                )
                                            }
                                            context.navigateToPlayerWithAd(linkEntities)
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
