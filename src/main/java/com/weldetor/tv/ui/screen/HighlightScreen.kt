/*
 * Shows a list of match highlights with a tournament filter, pull-to-refresh and an error snackbar
 * that offers a retry. HighlightScreenRoute collects four state flows from HighlightViewModel and
 * passes them to the stateless HighlightScreen. It sends filter choices and refresh requests back
 * to the view model through two callbacks. HighlightScreen turns uiState into two local flags: one
 * drives the refresh indicator and one decides between the first-load spinner and the list.
 * Clicking a HighlightCard builds one LinkEntity per video and passes the list to
 * navigateToPlayerWithAd.
 */
package com.weldetor.tv.ui.screen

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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.R
import com.weldetor.tv.core.model.highlight.NetworkHighlight
import com.weldetor.tv.ui.component.TournamentIconRow
import com.weldetor.tv.ui.theme.PrimaryColor
import com.weldetor.tv.ui.viewnodel.HighlightUiState
import com.weldetor.tv.ui.viewnodel.HighlightViewModel
import com.weldetor.tv.ui.viewnodel.TournamentInfo
import com.weldetor.tv.util.navigateToPlayerWithAd
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// ── Color palette ─────────────────────────────────────────────────────────
private val HCardSurface = Color(0xFF0F1F0F)
/**
 * HCardSurface fills every card. HCardBorder is used both for the unfocused card outline and for
 * the divider under the tournament header, so changing it changes both.
 */
private val HCardBorder   = Color(0xFF1C3320)

// ── Full-width horizontal highlight card ─────────────────────────────────

@Composable
fun HighlightCard(
    highlight: NetworkHighlight,
    onClick: () -> Unit
) {
    // The same interaction source is passed to clickable below, so the focus that clickable
    // reports through it is what collectIsFocusedAsState observes here.
    val interactionSource = remember { MutableInteractionSource() }
    // When focused, the border is 2dp in PrimaryColor; otherwise it is 1dp in HCardBorder. Because
    // indication is null, this border change is the card's only focus or press feedback.
    val focused by interactionSource.collectIsFocusedAsState()

    // clip runs before background, so the rectangular surface is cut to the 12dp rounded corners.
    // The border draws its own matching 12dp shape on top.
    Box(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 3.dp)
            .fillMaxWidth()
            .height(124.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(HCardSurface, RectangleShape)
            .border(
                width = if (focused) 2.dp else 1.dp,
                color = if (focused) PrimaryColor else HCardBorder,
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
    ) {
        // The card has a fixed height of 124dp. The header row and divider take their natural
        // height, and the team row's weight(1f) fills whatever height is left.
        Column(modifier = Modifier.fillMaxSize()) {
            // Tournament Header: small logo + name
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A blank logo string becomes null, which makes Coil show the fallback drawable
                // instead of trying to load an empty model. A failed load shows the same drawable
                // through error.
                AsyncImage(
                    model = highlight.tournament.logo.ifBlank { null },
                    contentDescription = highlight.tournament.name,
                    modifier = Modifier.size(20.dp),
                    error = painterResource(R.drawable.onlylogo),
                    fallback = painterResource(R.drawable.onlylogo),
                    contentScale = ContentScale.Fit
                )
                // The text below takes all width left after the 20dp logo and this 5dp gap. That
                // is what lets a long header end in an ellipsis on one line.
                Spacer(Modifier.width(5.dp))
                // Parts are joined with a bullet and only included when non-blank. For example,
                // tournament "Cup", sport "Football" and a null matchType give "Cup  •  Football".
                Text(
                    buildString {
                        append(highlight.tournament.name)
                        if (highlight.sport.name.isNotBlank()) append("  •  ${highlight.sport.name}")
                        // isNullOrBlank is true when matchType is null, so a missing match type
                        // adds nothing to the header.
                        if (!highlight.matchType?.name.isNullOrBlank()) append("  •  ${highlight.matchType?.name}")
                    },
                    modifier = Modifier.weight(1f),
                    color = Color.White.copy(alpha = 0.72f),
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // A thin line in the border colour separates the tournament header from the team row.
            HorizontalDivider(
                thickness = 0.6.dp,
                color = HCardBorder
            )

            // Main content: Team1 + Play icon + Team2
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 12.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Team 1
                HighlightTeamColumn(
                    logo = highlight.team1.logo,
                    name = highlight.team1.name,
                    modifier = Modifier.weight(1f)
                )

                // Center: play icon + date + time
                Column(
                    modifier = Modifier.width(100.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon has a null content description because it only decorates a card
                    // that is already clickable.
                    Icon(
                        imageVector = Icons.Default.PlayArrow,
                        contentDescription = null,
                        modifier = Modifier.size(30.dp),
                        tint = PrimaryColor
                    )
                    Spacer(Modifier.height(4.dp))
                    // matchTimestamp is treated as seconds and scaled to the milliseconds Date
                    // expects; for example, 60 becomes 60000.
                    val date = Date(highlight.matchTimestamp * 1000L)
                    // Both formatters use the device's default locale and time zone. The date is
                    // day, short month and four-digit year; the time below is a 12-hour clock with
                    // an AM/PM marker.
                    Text(
                        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center
                    )

                    Text(
                        SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date),
                        color = Color.White.copy(alpha = 0.45f),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center
                    )
                }

                // Team 2
                HighlightTeamColumn(
                    logo = highlight.team2.logo,
                    name = highlight.team2.name,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Shows one team's logo above its name, centred in whatever width the caller's modifier gives it.
 * The placeholder drawable shows while the logo loads, and the error drawable replaces it if
 * loading fails. Long names are cut to one line with an ellipsis.
 */
@Composable
private fun HighlightTeamColumn(logo: String, name: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = logo,
            contentDescription = name,
            modifier = Modifier.size(50.dp).clip(RoundedCornerShape(10.dp)),
            placeholder = painterResource(R.drawable.onlylogo),
            error = painterResource(R.drawable.onlylogo)
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = name,
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

// ── Screen ────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HighlightScreen(
    highlights: List<NetworkHighlight>,
    state: HighlightUiState,
    selectedTournament: String,
    tournaments: List<TournamentInfo>,
    onTournamentSelect: (String) -> Unit,
    onRefresh: () -> Unit
) {
    // This scope belongs to the composition rather than to the LaunchedEffect below. A snackbar
    // started in it keeps showing even when a new state cancels and restarts that effect.
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // The view's context is captured here so card clicks can call the navigation extension on it.
    val context = LocalView.current.context
    // refreshing mirrors whether the state is Loading. hasLoadedOnce becomes true on the first
    // state that is not Loading and never goes back to false. So the centre spinner appears only
    // before the first result, and later reloads show only the pull-to-refresh indicator.
    var refreshing by remember { mutableStateOf(false) }
    var hasLoadedOnce by remember { mutableStateOf(false) }

    // This runs again whenever state changes to a value that is not equal to the previous one.
    LaunchedEffect(state) {
        refreshing = state == HighlightUiState.Loading
        if (state != HighlightUiState.Loading) hasLoadedOnce = true
        // An Error state shows a long snackbar, using "Unknown error" when the message is null.
        // Only pressing Retry calls onRefresh; dismissal or timeout does nothing.
        if (state is HighlightUiState.Error) {
            coroutineScope.launch {
                val result = snackbarHostState.showSnackbar(
                    message = state.message ?: "Unknown error",
                    actionLabel = "Retry",
                    duration = SnackbarDuration.Long
                )
                if (result == SnackbarResult.ActionPerformed) onRefresh()
            }
        }
    }

    // With zero content insets and no top or bottom bar, paddingValues adds no system-bar padding
    // to the content.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh    = onRefresh,
            modifier     = Modifier.fillMaxSize().padding(paddingValues)
        ) {
            // The filter row is shown only when at least one tournament exists. The content box
            // below then fills the remaining height.
            Column(modifier = Modifier.fillMaxSize()) {
                // Tournament Filter Row
                if (tournaments.isNotEmpty()) {
                    TournamentIconRow(
                        tournaments,
                        selectedTournament,
                        onTournamentSelect
                    )
                }

                // Content
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(if (highlights.isEmpty()) Modifier.verticalScroll(rememberScrollState()) else Modifier),
                    contentAlignment = Alignment.Center
                ) {
                    // Before the first non-Loading state, only this spinner is shown, whatever the
                    // highlights list holds.
                    if (!hasLoadedOnce) {
                        CircularProgressIndicator(
                            color = Color(0xFF22C10C),
                            strokeWidth = 3.dp
                        )
                    } else {
                        // After the first load, an empty list shows the message instead. This
                        // includes an Error state with no data. In that case the content box is
                        // made vertically scrollable so the pull gesture still has a scrollable
                        // child to reach PullToRefreshBox.
                        if (highlights.isNotEmpty()) {

                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(top = 2.dp)
                            ) {
                                // Each card's click handler captures its own highlight, so the
                                // links it builds always belong to the card that was clicked.
                                items(highlights) { highlight ->
                                    HighlightCard(
                                        highlight = highlight,
                                        onClick = {
                                                val videoUrls = highlight.videoUrls.ifEmpty {
                                                    // If the list of URLs is empty, the single videoUrl
                                                    // is used when it is not blank. Otherwise there are
                                                    // no URLs, and an empty links list is passed on.
                                                    highlight.videoUrl.takeIf { it.isNotBlank() }?.let { listOf(it) } ?: emptyList()
                                                }
                                                val fallbackTitle = "${highlight.team1.name} vs ${highlight.team2.name}"
                                                // One player link per video; ids stay unique per highlight
                                                val links = videoUrls.mapIndexed { i, url ->
                                                    LinkEntity(
                                                        highlight.id * 100 + i,
                                                        highlight.videoTitles.getOrNull(i)?.takeIf { it.isNotBlank() } ?: fallbackTitle,
                                                        0,
                                                        url,
                                                        null,
                                                        "highlight",
                                                        i,
                                                        0
                                                    )
                                                }
                                                context.navigateToPlayerWithAd(links)
                                            }
                                    )
                                }
                                // A 16dp spacer after the last card keeps it from sitting flush
                                // against the bottom edge.
                                item {
                                    Spacer(Modifier.height(16.dp))
                                }
                            }
                        } else {
                            Text(
                                text = "No highlights available",
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * collectAsState without an initial value reads the current value of each StateFlow. Any new
 * emission recomposes the screen with the updated lists, state and selection.
 */
@Composable
fun HighlightScreenRoute(
    model: HighlightViewModel = hiltViewModel()
) {
    val highlights by model.highlights.collectAsState()
    val state by model.uiState.collectAsState()
    val selectedTournament by model.selectedTournament.collectAsState()
    val tournaments by model.tournaments.collectAsState()

    HighlightScreen(
        highlights = highlights,
        state = state,
        selectedTournament = selectedTournament,
        tournaments = tournaments,
        onTournamentSelect = { model.setTournamentFilter(it) },
        onRefresh = { model.refresh() }
    )
}
