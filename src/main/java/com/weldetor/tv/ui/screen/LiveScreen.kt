/*
 * Renders the live match screen: a connectivity banner, a status segment row, an optional
 * tournament chip row and a pull-to-refresh list of match cards. LiveScreenRoute collects the view
 * model's flows and applies a tournament requested through LiveScheduleBus at most once per epoch.
 * It also appends a logo-less chip when the selected tournament is missing from the loaded list,
 * then passes plain values and callbacks to the private LiveScreen. LiveScreen maps LiveUiState to
 * the refresh indicator, a first-load spinner and an error snackbar whose Retry calls back into
 * the view model's refresh. Filter changes flow out only through the callbacks; none of these
 * composables changes view-model state itself except the bus handling in the route.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.weldetor.tv.core.database.entity.relation.LiveWithLinks
import com.weldetor.tv.ui.component.ConnectivityBanner
import com.weldetor.tv.ui.component.LiveCard
import com.weldetor.tv.ui.component.TakeNotificationPermission
import com.weldetor.tv.ui.component.TournamentIconRow
import com.weldetor.tv.ui.viewnodel.LiveUiState
import com.weldetor.tv.ui.viewnodel.LiveViewModel
import com.weldetor.tv.ui.viewnodel.TournamentInfo
import com.weldetor.tv.util.LiveScheduleBus
import com.weldetor.tv.util.navigateToPlayerWithAd
import kotlinx.coroutines.launch

// ── Status segment filter (top row) ──────────────────────────────────────────
internal val STATUS_KEYS = listOf("today", "live", "upcoming", "ended", "all")
/**
 * Index-aligned with STATUS_KEYS: StatusSegmentRow reads labels[index] for each key, so both lists
 * must keep the same order, and labels must be at least as long as keys or the row throws
 * IndexOutOfBoundsException.
 */
internal val STATUS_LABELS = listOf("Next 24h", "Live", "Upcoming", "End", "All")

// ── Colors ────────────────────────────────────────────────────────────────────
private val FilterBg = Color(0xFF0A1A0A)
private val FilterBorder = Color(0xFF1C3320)
/**
 * Used both as the selected segment background and as the first-load spinner color.
 */
private val FilterActive = Color(0xFF22C10C)
private val ChipActiveBg = Color(0xFF0B2D04)
private val ChipInactiveBg = Color(0xFF0A150A)

// ── Pulsing live dot ──────────────────────────────────────────────────────────
@Composable
private fun LivePulsingDot() {
    // The alpha runs from 1 down to 0.15 in 600 ms and back in reverse, so one full pulse lasts
    // 1200 ms and repeats for as long as the dot is composed.
    val t = rememberInfiniteTransition(label = "live_pulse")
    val alpha by t.animateFloat(
        initialValue = 1f, targetValue = 0.15f,
        animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse),
        label = "dot_alpha"
    )
    // The pulse is applied through the color's alpha rather than a graphics layer, so only the
    // fill fades while the 6 dp size stays fixed.
    Box(
        Modifier
            .size(6.dp)
            .clip(CircleShape)
            .background(Color(0xFFE53935).copy(alpha = alpha))
    )
}

/**
 * Stateless screen: it gets the already filtered list and the current filter values, and reports
 * every user choice through the three callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LiveScreen(
    liveList: List<LiveWithLinks>,
    state: LiveUiState,
    selectedStatus: String,
    selectedTournament: String,
    statusCounts: Map<String, Int>,
    tournaments: List<TournamentInfo>,
    onStatusSelect: (String) -> Unit,
    onTournamentSelect: (String) -> Unit,
    onRefresh: () -> Unit
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The View's context serves both the notification permission request and the player navigation
    // started from a card click.
    val context = LocalView.current.context
    // Called directly in composition, so it runs again each time LiveScreen recomposes.
    context.TakeNotificationPermission()
    // Mirrors whether the state is Loading and drives the PullToRefreshBox indicator, so a refresh
    // from the view model also shows the indicator.
    var refreshing by remember { mutableStateOf(false) }
    // hasLoadedOnce: true nach dem ERSTEN beendeten Load-Versuch (egal ob Erfolg
    // oder Fehler). Bis dahin wird statt "No matches available" ein Spinner gezeigt.
    var hasLoadedOnce by remember { mutableStateOf(false) }

    // Keyed on the state value, so the block reruns only when a state unequal to the previous one
    // arrives; an equal Error emitted twice in a row does not show a second snackbar.
    LaunchedEffect(state) {
        refreshing = (state is LiveUiState.Loading)
        // Never reset, so after the first finished load an empty list shows the "No matches
        // available" text even while a later refresh is running.
        if (state !is LiveUiState.Loading) hasLoadedOnce = true
        when (state) {
            is LiveUiState.Error ->
                scope.launch {
                    // Launched in the composition scope rather than the effect's own coroutine, so
                    // a state change that restarts this effect does not cancel the snackbar
                    // already on screen; showSnackbar suspends until it is dismissed or its action
                    // is pressed.
                    val result = snackbarHostState.showSnackbar(
                        message = state.message ?: "Unknown error",
                        actionLabel = "Retry",
                        duration = SnackbarDuration.Long
                    )
                    // Retry goes through the same onRefresh as the pull gesture.
                    if (result == SnackbarResult.ActionPerformed) onRefresh()
                }

            else -> {}
        }
    }

    // Zero content insets mean the Scaffold adds no system-bar padding, so innerPadding carries no
    // bar insets here.
    Scaffold(
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = onRefresh,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // ── Networkbanner ─────────────────────────────────────────
                ConnectivityBanner()

                // ── Status segment row ────────────────────────────────────
                val liveCount = statusCounts["live"] ?: 0
                // liveCount is passed separately from counts so the row can decide on the pulsing
                // dot; a missing "live" entry counts as 0.
                StatusSegmentRow(
                    keys = STATUS_KEYS,
                    labels = STATUS_LABELS,
                    counts = statusCounts,
                    selected = selectedStatus,
                    liveCount = liveCount,
                    onSelect = onStatusSelect
                )

                // ── Tournament icon row ───────────────────────────────────
                if (tournaments.isNotEmpty()) {
                    // Hidden entirely while the list is empty; the selection is matched by the
                    // tournament name string.
                    TournamentIconRow(
                        tournaments = tournaments,
                        selectedId = selectedTournament,
                        onTournamentSelected = onTournamentSelect
                    )
                }

                // ── Match card list ───────────────────────────────────────
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(if (liveList.isEmpty()) Modifier.verticalScroll(rememberScrollState()) else Modifier),
                    contentAlignment = Alignment.Center
                ) {
                    // The empty Box is made vertically scrollable above so the pull gesture still
                    // reaches PullToRefreshBox when there is nothing to list. For example, an
                    // empty list before any non-Loading state shows the spinner, an empty list
                    // after an Error shows the text, and a non-empty list always shows cards, even
                    // during Loading.
                    when {
                        // Erst-Load läuft noch → Spinner statt fälschlicher
                        // "keine Spiele"-Meldung.
                        !hasLoadedOnce && liveList.isEmpty() -> {
                            CircularProgressIndicator(
                                color = FilterActive,
                                strokeWidth = 3.dp
                            )
                        }

                        // Reached only once hasLoadedOnce is true, which covers both an empty
                        // successful load and a failed one.
                        liveList.isEmpty() -> {
                            Text("No matches available", fontSize = 20.sp, textAlign = TextAlign.Center)
                        }

                        else -> {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(top = 2.dp)
                            ) {
                                // Each card opens the player with that row's own links and live
                                // entity; items are not keyed, so they are identified by position.
                                items(liveList) { live ->
                                    LiveCard(
                                        liveData = live.live,
                                        onLiveClick = {
                                            context.navigateToPlayerWithAd(live.links, live.live)
                                        }
                                    )
                                }
                                // Abschluss der Liste
                                item {
                                    // Leaves 16 dp of space below the last card.
                                    Spacer(Modifier.height(16.dp))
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
 * Stateful entry point; the default view model comes from the current ViewModelStoreOwner, so
 * screens sharing an owner share one instance.
 */
@Composable
fun LiveScreenRoute(
    model: LiveViewModel = viewModel()
) {
    // Ein über den LiveScheduleBus gemeldetes Turnier wird einmal pro epoch
    // als Filter übernommen.
    val rawTournaments by model.tournaments.collectAsState()
    // Both values are read during composition; the effect below reruns only when scheduleSeq or
    // rawTournaments change, and it reads requestedTournament from the composition that started
    // it.
    val scheduleSeq = LiveScheduleBus.epoch
    val requestedTournament = LiveScheduleBus.tournament

    // Starts at -1, so any real epoch differs from it and is treated as not yet applied.
    var appliedSeq by remember { mutableIntStateOf(-1) }

    LaunchedEffect(scheduleSeq, rawTournaments) {
        // 'appliedSeq' verhindert, dass derselbe epoch mehrfach angewendet wird.
        if (scheduleSeq == appliedSeq || requestedTournament.isBlank()) return@LaunchedEffect
        // Exact case-insensitive name match first, then a match where either name contains the
        // other. For example, a request for "Premier League" selects an entry named "English
        // Premier League".
        val match = rawTournaments.find { it.name.equals(requestedTournament, ignoreCase = true) }
            ?: rawTournaments.find {
                it.name.contains(
                    requestedTournament,
                    ignoreCase = true
                ) || requestedTournament.contains(it.name, ignoreCase = true)
            }

        // Status "all", damit alle Spiele des Turniers sichtbar sind.
        model.selectedStatus.value = "all"
        // Written straight into the view model's state rather than through its setters; without a
        // match the raw requested name is used, which the chip list below then shows.
        model.selectedTournament.value = match?.name ?: requestedTournament

        // Erst als verarbeitet markieren, wenn die Turnierliste geladen ist oder
        // der epoch direkt auf den zuletzt angewendeten folgt.
        if (rawTournaments.isNotEmpty() || scheduleSeq == appliedSeq + 1) {
            // With appliedSeq -1, epoch 0 arriving before any tournaments is marked at once
            // because 0 == -1 + 1. With appliedSeq 1, epoch 3 arriving with an empty list stays
            // unmarked, so once tournaments load the effect reruns, matches again and then marks
            // it.
            appliedSeq = scheduleSeq
        }
    }

    // All five flows are collected here, so any emission recomposes the route and passes the new
    // values down.
    val liveList by model.lives.collectAsState()
    val uiState by model.uiState.collectAsState()
    val selectedStatus by model.selectedStatus.collectAsState()
    val selectedTournament by model.selectedTournament.collectAsState()
    val statusCounts by model.statusCounts.collectAsState()

    // Steht das gewählte Turnier (noch) nicht in der Liste, wird es als Chip ohne
    // Logo angehängt, damit die Auswahl sichtbar bleibt.
    val tournaments = remember(rawTournaments, selectedTournament) {
        val sel = selectedTournament
        // A chip is added only for a real selection: not "all", not blank and not present under
        // any casing. For example, a selected "Copa X" missing from the list yields the list plus
        // TournamentInfo("Copa X", "", 0).
        if (sel != "all" && sel.isNotBlank() &&
            rawTournaments.none { it.name.equals(sel, ignoreCase = true) }
        ) {
            rawTournaments + TournamentInfo(name = sel, logoUrl = "", count = 0)
        } else {
            rawTournaments
        }
    }

    // Filter and refresh callbacks go to the view model as method references, so the screen itself
    // holds no filter state.
    LiveScreen(
        liveList = liveList,
        state = uiState,
        selectedStatus = selectedStatus,
        selectedTournament = selectedTournament,
        statusCounts = statusCounts,
        tournaments = tournaments,
        onStatusSelect = model::setStatusFilter,
        onTournamentSelect = model::setTournamentFilter,
        onRefresh = model::refreshLives
    )
}

// ── Status segment row ────────────────────────────────────────────────────────
@Composable
internal fun StatusSegmentRow(
    keys: List<String>,
    labels: List<String>,
    counts: Map<String, Int>,
    selected: String,
    liveCount: Int,
    onSelect: (String) -> Unit
) {
    // The outer clip and border share the 10 dp corner shape, so the background and outline line
    // up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(FilterBg)
            .border(1.dp, FilterBorder, RoundedCornerShape(10.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // One segment per key; the label comes from the same index and the count from counts by
        // key.
        keys.forEachIndexed { index, key ->
            val isSelected = selected == key

            // weight(1f) gives all segments equal width. The vertical padding is placed after
            // clickable, so the tap area includes it, and the selected segment fills with
            // FilterActive.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(3.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        if (isSelected) FilterActive
                        else Color.Transparent
                    )
                    .clickable { onSelect(key) }
                    // Der Status-Filter ist eine Tab-Gruppe (Next 24h / Live /
                    // Upcoming / End / All) – jedes Segment wird als Tab angekündigt.
                    .semantics(mergeDescendants = false) {
                        role = Role.Tab
                    }
                    .padding(vertical = 7.dp), contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Animated live dot
                    if (key == "live" && liveCount > 0) {
                        // Appears only on the "live" segment and only while liveCount is above
                        // zero, whether or not that segment is selected.
                        LivePulsingDot()
                    }

                    // A key with no entry in counts shows 0, and the label and count are drawn as
                    // two centered lines of a single Text.
                    val count = counts[key] ?: 0

                    // Zwei-Zeilen-Karte: Label oben, Anzahl direkt darunter.
                    Text(
                        text = "${labels[index]}\n$count",
                        color = if (isSelected) Color(0xFF001A09) else Color.White.copy(alpha = 0.72f),
                        fontSize = 12.sp,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp
                    )
                }

            }
        }
    }
}
