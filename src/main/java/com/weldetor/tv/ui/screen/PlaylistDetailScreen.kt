/*
 * Shows one M3U playlist, driven by flows from PlaylistDetailViewModel. The screen collects those
 * flows, asks the ViewModel to load when m3uUrl changes, and forwards search, group, sort,
 * view-mode, favourite and refresh actions to it. Filtering and sorting come back already applied
 * in filteredChannels. Playing converts a channel with toLinkEntity, hands it to
 * navigateToPlayerWithAd, then records it as recent. A long press stores the channel in
 * contextChannel, which shows ChannelOptionsSheet until it is dismissed.
 */
package com.weldetor.tv.ui.screen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.core.model.M3uChannel
import com.weldetor.tv.ui.theme.PrimaryColor
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel.Companion.FAV_KEY
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel.Companion.RECENT_KEY
import com.weldetor.tv.ui.viewnodel.SortOrder
import com.weldetor.tv.ui.viewnodel.ViewMode
import com.weldetor.tv.util.navigateToPlayerWithAd

/**
 * PdSurface colours the top bar, the channel cards and the options sheet. FavRed colours the Fav
 * chip and filled hearts.
 */
private val PdSurface = Color(0xFF0F1F0F)
private val FavRed = Color(0xFFFF4444)

/** Wraps an M3U channel as an HLS link for the player. */
internal fun M3uChannel.toLinkEntity(): LinkEntity = LinkEntity(0, name, 0, url, null, "hls", 0, 1)

/**
 * The channels of one M3U playlist, written from PlaylistDetailScreen5, PlaylistDetailTopBarContent,
 * PlaylistDetailChannelContent, the group chip items and SortOrderMenuItems: top bar with sort,
 * grid/list and refresh, a search field, group chips (All, ♥ Fav, Recent, then each group), and the
 * channels with their EPG line. A tap plays and records the channel as recent; a long press opens its options.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistDetailScreen(
    name: String,
    logo: String,
    m3uUrl: String,
    onBack: () -> Unit,
    viewModel: PlaylistDetailViewModel = hiltViewModel(),
) {
    // This Context is used for player navigation, the clipboard and the share chooser.
    val context = LocalContext.current
    val searchQuery by viewModel.searchQuery.collectAsState()
    val groups by viewModel.groups.collectAsState()
    val selectedGroup by viewModel.selectedGroup.collectAsState()
    val sortOrder by viewModel.sortOrder.collectAsState()
    val viewMode by viewModel.viewMode.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val error by viewModel.error.collectAsState()
    // This list is already filtered by search and group and sorted by the ViewModel; the screen
    // shows it as given.
    val channels by viewModel.filteredChannels.collectAsState()
    val favourites by viewModel.favourites.collectAsState()
    val totalCount by viewModel.totalCount.collectAsState()
    val favCount by viewModel.favCount.collectAsState()
    val recentCount by viewModel.recentCount.collectAsState()
    // Both are local UI state. A null contextChannel means no options sheet is shown.
    var showSortMenu by remember { mutableStateOf(false) }
    var contextChannel by remember { mutableStateOf<M3uChannel?>(null) }

    // Keyed on m3uUrl, so recomposition does not reload. Only a different URL triggers load again.
    LaunchedEffect(m3uUrl) { viewModel.load(m3uUrl) }

    // Navigation starts first, then the channel's URL is added to recent, so recent entries are
    // keyed by URL, not by name.
    fun play(ch: M3uChannel) {
        context.navigateToPlayerWithAd(listOf(ch.toLinkEntity()))
        viewModel.addToRecent(ch.url)
    }

    // Favourite status is URL membership, so channels that share a URL also share their heart
    // state. onDismiss clears contextChannel, which removes the sheet.
    contextChannel?.let { ch ->
        ChannelOptionsSheet(ch, ch.url in favourites, context, { viewModel.toggleFavourite(ch.url) }) { contextChannel = null }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") } },
                actions = {
                    Box {
                        // The Box anchors the DropdownMenu to the sort icon, so the menu opens
                        // beside it.
                        IconButton(onClick = { showSortMenu = true }) { Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = "Sort") }
                        DropdownMenu(expanded = showSortMenu, onDismissRequest = { showSortMenu = false }) {
                            // One item per SortOrder constant. Only the current order gets a check
                            // icon, and choosing any item closes the menu.
                            SortOrder.entries.forEach { order ->
                                DropdownMenuItem(
                                    text = { Text(order.label) },
                                    onClick = { viewModel.setSortOrder(order); showSortMenu = false },
                                    leadingIcon = if (sortOrder == order) { { Icon(Icons.Default.Check, contentDescription = null) } } else null,
                                )
                            }
                        }
                    }
                    IconButton(onClick = { viewModel.toggleViewMode() }) {
                        // The icon shows the mode a tap switches to: a list icon while in grid
                        // mode, and a grid icon otherwise.
                        Icon(if (viewMode == ViewMode.GRID) Icons.Filled.ViewList else Icons.Filled.GridView, contentDescription = "Toggle view")
                    }
                    if (isRefreshing) {
                        // While a refresh runs, a spinner takes the refresh button's place, so the
                        // top bar offers no second refresh.
                        CircularProgressIndicator(Modifier.size(20.dp).padding(2.dp), color = Color.White, strokeWidth = 2.dp)
                        Spacer(Modifier.width(12.dp))
                    } else {
                        IconButton(onClick = { viewModel.refresh(m3uUrl) }) { Icon(Icons.Default.Refresh, contentDescription = "Refresh") }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = PdSurface,
                    titleContentColor = Color.White,
                    navigationIconContentColor = Color.White,
                    actionIconContentColor = Color.White,
                ),
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Every keystroke goes to the ViewModel. The results come back through
            // filteredChannels, not through local filtering.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = viewModel::setSearchQuery,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                placeholder = { Text("Search channels…", color = Color.White.copy(alpha = 0.35f)) },
                trailingIcon = if (searchQuery.isNotEmpty()) {
                    { IconButton(onClick = { viewModel.setSearchQuery("") }) { Icon(Icons.Default.Clear, contentDescription = null, tint = Color.White.copy(alpha = 0.45f)) } }
                } else null,
                singleLine = true,
            )

            LazyRow(
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // All, Fav and Recent share the selectedGroup slot with real groups. null means no
                // filter, and FAV_KEY and RECENT_KEY select the pseudo-groups.
                item { GroupChip("All", totalCount, selectedGroup == null, { viewModel.setGroup(null) }) }
                item { GroupChip("\u2665 Fav", favCount, selectedGroup == FAV_KEY, { viewModel.setGroup(FAV_KEY) }, color = FavRed) }
                item { GroupChip("Recent", recentCount, selectedGroup == RECENT_KEY, { viewModel.setGroup(RECENT_KEY) }) }
                // Each group is a name-count pair keyed by name. Lazy lists require unique keys,
                // so group names must not repeat.
                items(groups, key = { it.first }) { (group, count) ->
                    GroupChip(group, count, selectedGroup == group, { viewModel.setGroup(group) })
                }
            }

            // Loading wins over an error, and an error replaces the list only when nothing is shown.
            when {
                // Loading is checked first, so a spinner hides both an error and any old list.
                isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = PrimaryColor) }
                // When channels are still shown, an error is not displayed and the list stays.
                error != null && channels.isEmpty() -> Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(Icons.Filled.ErrorOutline, null, Modifier.size(52.dp), tint = Color.White.copy(alpha = 0.4f))
                    Spacer(Modifier.height(12.dp))
                    Text("Failed to load playlist", color = Color.White, fontWeight = FontWeight.Bold)
                    Text(
                        error ?: "",
                        modifier = Modifier.padding(horizontal = 32.dp, vertical = 4.dp),
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(16.dp))
                    // Retry forces a fresh load, unlike the initial load started by the effect
                    // above.
                    Button(onClick = { viewModel.load(m3uUrl, forceRefresh = true) }) { Text("Retry") }
                }
                else -> PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = { viewModel.refresh(m3uUrl) }, modifier = Modifier.fillMaxSize()) {
                    // An empty result, such as a search with no match or an empty Fav group, shows
                    // this text instead of the list.
                    if (channels.isEmpty()) {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text("No channels found", color = Color.White.copy(alpha = 0.45f), fontSize = 16.sp)
                        }
                    } else if (viewMode == ViewMode.GRID) {
                        // Adaptive(110.dp) fits as many columns of at least 110 dp as the width
                        // allows. On 360 dp minus 16 dp of padding that is 344 / 110, which gives
                        // 3 columns of about 114 dp.
                        LazyVerticalGrid(GridCells.Adaptive(110.dp), Modifier.fillMaxSize(), contentPadding = PaddingValues(8.dp)) {
                            // The key joins URL and name, so two entries with the same URL and
                            // name would clash. Keys must be unique within the list.
                            items(channels, key = { it.url + it.name }) { ch ->
                                M3uChannelCard(ch, ch.url in favourites, grid = true, { play(ch) }, { viewModel.toggleFavourite(ch.url) }) { contextChannel = ch }
                            }
                        }
                    } else {
                        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(8.dp)) {
                            items(channels, key = { it.url + it.name }) { ch ->
                                M3uChannelCard(ch, ch.url in favourites, grid = false, { play(ch) }, { viewModel.toggleFavourite(ch.url) }) { contextChannel = ch }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The label and count are joined with a space, as in "Recent 5". The color parameter only sets the
 * selected background.
 */
@Composable
private fun GroupChip(label: String, count: Int, isSelected: Boolean, onClick: () -> Unit, color: Color = PrimaryColor) = Box(
    Modifier
        .clip(RoundedCornerShape(20.dp))
        .background(if (isSelected) color else Color.White.copy(alpha = 0.08f))
        .clickable(onClick = onClick)
        .padding(horizontal = 14.dp, vertical = 8.dp),
) {
    Text("$label $count", color = if (isSelected) Color.Black else Color.White.copy(alpha = 0.75f), fontSize = 13.sp,
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun M3uChannelCard(
    ch: M3uChannel,
    isFavourite: Boolean,
    grid: Boolean,
    onPlay: () -> Unit,
    onFavourite: () -> Unit,
    onLongPress: () -> Unit,
) {
    // This modifier is shared by both layouts. combinedClickable separates a tap, which plays,
    // from a long press, which opens the options. The heart's own IconButton takes taps on itself.
    val card = Modifier
        .padding(4.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(10.dp))
        .background(PdSurface)
        .combinedClickable(onClick = onPlay, onLongClick = onLongPress)
    // The heart is built once as a lambda and placed in either layout. It toggles the favourite
    // directly, without opening the sheet.
    val heart: @Composable () -> Unit = {
        IconButton(onClick = onFavourite, modifier = Modifier.size(28.dp)) {
            Icon(if (isFavourite) Icons.Default.Favorite else Icons.Default.FavoriteBorder, contentDescription = null,
                modifier = Modifier.size(16.dp), tint = if (isFavourite) FavRed else Color.White.copy(alpha = 0.6f))
        }
    }
    if (grid) {
        Box(card) {
            Column(Modifier.fillMaxWidth().padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // A blank logo becomes a null model, so nothing is requested and the 16:9 area
                // stays empty.
                AsyncImage(ch.logo.ifBlank { null }, null, Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentScale = ContentScale.Fit)
                Text(ch.name, color = Color.White, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // The EPG line is drawn only when the channel has a non-blank programme title, so
                // cards without one are shorter.
                if (ch.epgTitle.isNotBlank()) Text(ch.epgTitle, color = Color.White.copy(alpha = 0.5f), fontSize = 10.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            // In grid mode the heart sits over the card's top-right corner, not in the column.
            Box(Modifier.align(Alignment.TopEnd)) { heart() }
        }
    } else {
        // Padding added after combinedClickable lies inside the click area, so the whole row is
        // tappable.
        Row(card.padding(8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            AsyncImage(ch.logo.ifBlank { null }, null, Modifier.size(44.dp), contentScale = ContentScale.Fit)
            Column(Modifier.weight(1f)) {
                Text(ch.name, color = Color.White, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (ch.epgTitle.isNotBlank()) Text(ch.epgTitle, color = Color.White.copy(alpha = 0.5f), fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            heart()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChannelOptionsSheet(ch: M3uChannel, isFavourite: Boolean, context: Context, onToggleFavourite: () -> Unit, onDismiss: () -> Unit) {
    // Dismissing by swipe or by tapping outside calls onDismiss, which clears the caller's
    // contextChannel.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = PdSurface) {
        Column(Modifier.padding(bottom = 24.dp)) {
            Text(ch.name, Modifier.padding(16.dp), color = Color.White, fontWeight = FontWeight.Bold)
            // The URL goes to the system clipboard as plain text labelled "Stream URL", then the
            // sheet closes.
            OptionRow(Icons.Default.Link, "Copy stream URL") {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Stream URL", ch.url))
                onDismiss()
            }
            OptionRow(Icons.Default.Share, "Share") {
                val share = Intent(Intent.ACTION_SEND).apply { type = "text/plain"; putExtra(Intent.EXTRA_TEXT, ch.url) }
                // createChooser makes the system show an app picker for the plain-text URL.
                context.startActivity(Intent.createChooser(share, "Share stream URL"))
                onDismiss()
            }
            // The icon and text describe the action, not the state: a favourite shows an outline
            // heart with "Remove from Favourites".
            OptionRow(if (isFavourite) Icons.Default.FavoriteBorder else Icons.Default.Favorite,
                if (isFavourite) "Remove from Favourites" else "Add to Favourites") { onToggleFavourite(); onDismiss() }
        }
    }
}

/**
 * clickable comes before padding, so the padded area is part of the touch target.
 */
@Composable
private fun OptionRow(icon: ImageVector, label: String, onClick: () -> Unit) = Row(
    Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    Icon(icon, contentDescription = null, tint = Color.White.copy(alpha = 0.85f), modifier = Modifier.size(22.dp))
    Text(label, color = Color.White, fontSize = 15.sp)
}
