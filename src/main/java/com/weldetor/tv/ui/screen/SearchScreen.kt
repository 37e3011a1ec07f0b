/*
 * The text field writes straight into the view model's `query` state, and the list is redrawn from
 * its `uiState`, one section per non-empty result kind in a fixed order, each under a header with
 * its count. Result rows share one card layout that differs only in logo, title and subtitle.
 * Highlights have no stored links, so `playerLinks` builds `LinkEntity` rows from their video URLs
 * before they are handed to the player.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import com.weldetor.tv.core.database.entity.relation.LiveWithLinks
import com.weldetor.tv.core.model.NetworkPlaylist
import com.weldetor.tv.core.model.highlight.NetworkHighlight
import com.weldetor.tv.ui.viewnodel.SearchViewModel
import com.weldetor.tv.ui.viewnodel.effectiveStatus
import com.weldetor.tv.util.navigateToPlayerWithAd

/**
 * Internal rather than private, so other files in the module can use the same dimmed white.
 */
internal val DimText = Color.White.copy(alpha = 0.45f)
private val ResultCardBg = Color(0xFF0F1F0F)

/**
 * Search over the matches, channels, playlists and highlights the repositories hold, written from
 * SearchScreenLambdas, the section header items and the Match/Channel/Playlist/Highlight items.
 * A match or channel opens the player, a playlist goes to [onOpenPlaylist], a highlight plays its videos.
 */
@Composable
fun SearchScreen(
    onBack: () -> Unit,
    showBack: Boolean = true,
    onOpenPlaylist: (NetworkPlaylist) -> Unit,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The field shows the `query` value collected here and writes back into the same state, so the
    // view model holds the only copy of the text.
    val query by viewModel.query.collectAsState()
    val state by viewModel.uiState.collectAsState()

    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (showBack) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
            }
            TextField(
                value = query,
                onValueChange = { viewModel.query.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text("Search matches, channels, playlists…", color = DimText) },
                trailingIcon = if (query.isNotEmpty()) {
                    {
                        // Clearing sets the query to an empty string, which also removes this
                        // icon, because the trailing icon is built only while the query is
                        // non-empty.
                        IconButton(onClick = { viewModel.query.value = "" }) {
                            Icon(Icons.Default.Clear, contentDescription = null, tint = DimText)
                        }
                    }
                } else null,
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color.White.copy(alpha = 0.06f),
                    unfocusedContainerColor = Color.White.copy(alpha = 0.06f),
                ),
            )
        }

        // The view model answers only from two typed characters on; below that nothing is listed.
        if (query.trim().length >= 2 && state.isEmpty) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("No results for \"${query.trim()}\"", color = DimText, fontSize = 16.sp)
            }
            // Leaves the Column content early, so the LazyColumn below is not composed while the
            // message is shown. A query shorter than two characters falls through to the list
            // instead, which then shows only the trailing spacer when every section is empty.
            return@Column
        }

        // Sections appear in a fixed order: matches, channels, playlists, highlights. An empty one
        // contributes neither a header nor cards.
        LazyColumn(Modifier.fillMaxSize()) {
            if (state.matches.isNotEmpty()) {
                item { SectionHeader("Live & Upcoming", state.matches.size) }
                // Keys are prefixed per kind because all sections share one LazyColumn. A match
                // and a channel that both have id 5 get "m5" and "c5", so their keys do not clash.
                items(state.matches, key = { "m${it.live.id}" }) { match ->
                    MatchResultCard(match) { context.navigateToPlayerWithAd(match.links, match.live) }
                }
            }
            if (state.channels.isNotEmpty()) {
                item { SectionHeader("Channels", state.channels.size) }
                // Channels pass only their links, while matches also pass their live row.
                items(state.channels, key = { "c${it.channel.id}" }) { channel ->
                    ChannelResultCard(channel) { context.navigateToPlayerWithAd(channel.links) }
                }
            }
            if (state.playlists.isNotEmpty()) {
                item { SectionHeader("Playlists", state.playlists.size) }
                items(state.playlists, key = { "p${it.id}" }) { playlist ->
                    PlaylistResultCard(playlist) { onOpenPlaylist(playlist) }
                }
            }
            if (state.highlights.isNotEmpty()) {
                item { SectionHeader("Highlights", state.highlights.size) }
                // The links are built at tap time from the highlight's URLs, not when the list is
                // drawn.
                items(state.highlights, key = { "h${it.id}" }) { highlight ->
                    HighlightResultCard(highlight) { context.navigateToPlayerWithAd(highlight.playerLinks()) }
                }
            }
            // An 80 dp spacer after the last section leaves empty room below the final card.
            item { Spacer(Modifier.height(80.dp)) }
        }
    }
}

/** One link per video, ids highlight.id * 100 + index, titled by the video or "Team1 vs Team2". */
private fun NetworkHighlight.playerLinks(): List<LinkEntity> {
    // A non-empty `videoUrls` list is used as is. Otherwise the single `videoUrl` is used, unless
    // it is blank, in which case the result is an empty list.
    val urls = videoUrls.ifEmpty { if (videoUrl.isBlank()) emptyList() else listOf(videoUrl) }
    val matchTitle = "${team1.name} vs ${team2.name}"
    // Each title falls back to the team line when `videoTitles` is shorter or the entry is blank.
    // For example, titles ["Goal", ""] with three URLs give "Goal", then "A vs B", then "A vs B",
    // with ids 700, 701 and 702 for highlight 7.
    return urls.mapIndexed { i, url ->
        LinkEntity(id * 100 + i, videoTitles.getOrNull(i)?.takeIf { it.isNotBlank() } ?: matchTitle, 0, url, null, "highlight", i, 0)
    }
}

/**
 * Renders the title with its count, e.g. "Channels (3)".
 */
@Composable
private fun SectionHeader(title: String, count: Int) = Text(
    "$title ($count)",
    modifier = Modifier.padding(start = 14.dp, top = 14.dp, bottom = 6.dp),
    color = Color.White,
    fontSize = 15.sp,
    fontWeight = FontWeight.Bold,
)

/**
 * Modifier order matters here. The outer padding is the gap between cards. The clip comes before
 * the background and the click, so both the fill and the ripple take the rounded shape. The last
 * padding spaces the content inside the card.
 */
@Composable
private fun ResultCard(logo: String, title: String, subtitle: String, onClick: () -> Unit) = Row(
    Modifier
        .fillMaxWidth()
        .padding(horizontal = 10.dp, vertical = 3.dp)
        .clip(RoundedCornerShape(10.dp))
        .background(ResultCardBg)
        .clickable(onClick = onClick)
        .padding(10.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // A blank logo is passed to AsyncImage as null rather than as a blank string.
    AsyncImage(model = logo.ifBlank { null }, contentDescription = null, modifier = Modifier.size(40.dp), contentScale = ContentScale.Fit)
    Column(Modifier.weight(1f)) {
        Text(title, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // The subtitle line is left out when blank, so the title alone sits centred beside the
        // logo.
        if (subtitle.isNotBlank()) Text(subtitle, color = DimText, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

@Composable
private fun MatchResultCard(match: LiveWithLinks, onClick: () -> Unit) {
    val live = match.live
    // An "event" with no team A name is shown by its banner and event name instead of a team
    // pairing and tournament logo.
    val isEvent = live.contentType == "event" && live.teamAName.isBlank()
    // The subtitle keeps only the non-blank parts of tournament name and status and joins them
    // with " · ". For example, "League · Live", or just "Live" when the tournament name is blank.
    ResultCard(
        logo = if (isEvent) live.eventBannerImage else live.tournamentLogo,
        title = if (isEvent) live.eventName else "${live.teamAName} vs ${live.teamBName}",
        subtitle = listOf(live.tournamentName, live.effectiveStatus()).filter { it.isNotBlank() }.joinToString(" · "),
        onClick = onClick,
    )
}

/**
 * The subtitle is the channel's link count, e.g. "3 links".
 */
@Composable
private fun ChannelResultCard(channel: ChannelWithLinks, onClick: () -> Unit) =
    ResultCard(channel.channel.logo, channel.channel.name, "${channel.links.size} links", onClick)

/**
 * Playlists have a fixed subtitle, because the card shows nothing else about them.
 */
@Composable
private fun PlaylistResultCard(playlist: NetworkPlaylist, onClick: () -> Unit) =
    ResultCard(playlist.logo, playlist.name, "Playlist", onClick)

/**
 * The logo and subtitle come from the highlight's tournament, and the title from its two teams.
 */
@Composable
private fun HighlightResultCard(highlight: NetworkHighlight, onClick: () -> Unit) =
    ResultCard(highlight.tournament.logo, "${highlight.team1.name} vs ${highlight.team2.name}", highlight.tournament.name, onClick)
