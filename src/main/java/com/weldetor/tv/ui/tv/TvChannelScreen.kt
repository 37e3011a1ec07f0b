/*
 * Renders a D-pad driven channel browser for television layouts. It reads categories, channels,
 * playlists, favourites and load state from ChannelTabViewModel, and the chosen network playlist's
 * channels from PlaylistDetailViewModel. TvChannelScreen holds the local UI state: the sub-tab
 * index, the Saved toggle and the selected playlist. Its effects switch between a category
 * selection and a playlist selection, clearing the other through the view model. The Channels tab
 * shows ChannelWithLinks cards in rows of seven, while the Playlists tab hands the playlist to
 * TvPlaylistPanel, which loads its M3U URL and adds group chips, search, sort and rows of five
 * M3uChannel cards. Cards report play and save through callbacks, and the pills and chips share
 * one pattern: a MutableInteractionSource whose focus state drives colours, borders and, in
 * scrolling rows, a bring-into-view request.
 */
package com.weldetor.tv.ui.tv

import android.content.Intent
import android.view.KeyEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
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
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import com.weldetor.tv.core.model.M3uChannel
import com.weldetor.tv.core.model.NetworkPlaylist
import com.weldetor.tv.tvmode.TvModeActivity
import com.weldetor.tv.ui.theme.PrimaryColor
import com.weldetor.tv.ui.viewnodel.ChannelTabUiState
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel
import com.weldetor.tv.ui.viewnodel.SortOrder
import com.weldetor.tv.util.navigateToPlayerWithAd
import kotlinx.coroutines.launch

// ─── Colours ─────────────────────────────────────────────────────────────────
private val kTextSecondary = Color(0xFF7A90B8)

// ─── TV-optimised ChannelScreen ──────────────────────────────────────────────
// Layout:
//   • Top strip: two sub-tab pills (Channels / Playlists) + TV Mode button
//   • Selector row: categories (Channels) or playlists (Playlists)
//   • Content: channel rows, or the selected playlist's panel
//
// D-pad / keyboard focus on every interactive element.
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun TvChannelScreen(
    viewModel: ChannelTabViewModel,
    playlistViewModel: PlaylistDetailViewModel = hiltViewModel(),
) {
    // Every flow from ChannelTabViewModel is collected as Compose state, so any new emission
    // recomposes this screen and the when branches below are chosen again from the fresh values
    // rather than from any copy kept here.
    val categories         by viewModel.categoryList.collectAsState()
    val channels           by viewModel.channelList.collectAsState()
    val selectedCategory   by viewModel.selectedCategory.collectAsState()
    val playlists          by viewModel.playlists.collectAsState()
    val uiState            by viewModel.uiState.collectAsState()
    val favourites         by viewModel.favourites.collectAsState()
    // favourites is the collection of link URLs that cards test with contains to show their saved
    // state, while favouriteChannels is the list of channel items shown in place of the category
    // list when the Saved chip is on.
    val favouriteChannels  by viewModel.favouriteChannels.collectAsState()
    // The composition's context is used both to start TvModeActivity from the top strip and to
    // open the player from a channel card.
    val context            = LocalContext.current

    // Selected playlist (Playlists tab)
    var selectedPlaylist   by remember { mutableStateOf<NetworkPlaylist?>(null) }
    // This requester is attached only to the Channels pill, and it is requested on first display
    // and whenever D-pad up is pressed in the selector row, so that pill is the one fixed return
    // point for focus.
    val firstItemFocusRequester = remember { FocusRequester() }

    // Initial focus on the first sub-tab pill
    LaunchedEffect(categories.isNotEmpty() || playlists.isNotEmpty()) {
        // While the spinner or the empty message is showing, the Channels pill is not in
        // composition, so requestFocus throws and the exception is swallowed. The effect is keyed
        // on whether either list has items, so it runs again when the pills appear later.
        try {
            firstItemFocusRequester.requestFocus()
        } catch (e: Exception) {
        }
    }

    // Auto-select first category on load
    LaunchedEffect(categories) {
        // The effect runs each time the category list changes but selects only when neither a
        // category nor a playlist is chosen, so a choice already made survives a refreshed list.
        // For example, an empty list on first load selects nothing, and the effect fires again
        // once categories arrive.
        if (selectedCategory == null && selectedPlaylist == null && categories.isNotEmpty())
            viewModel.selectCategory(categories.first())
    }

    // Load the selected playlist's channels
    LaunchedEffect(selectedPlaylist) {
        // The value is copied into a local val because a delegated var cannot be smart-cast. A
        // null playlist, as after switching back to Channels, starts no load.
        val playlist = selectedPlaylist
        if (playlist != null) playlistViewModel.load(playlist.m3uUrl)
    }

    when {
        // The full-screen spinner shows only while loading with both lists still empty. Once
        // either list has items the tabs render, even if the view model is still loading.
        uiState == ChannelTabUiState.Loading && categories.isEmpty() && playlists.isEmpty() -> {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = PrimaryColor)
            }
        }
        // This branch is reached when no categories and no playlists exist and the state is not
        // Loading, so the whole screen is replaced by a single message with no focusable element.
        categories.isEmpty() && playlists.isEmpty() -> {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("No channels available", color = kTextSecondary, fontSize = 18.sp)
            }
        }
        else -> {
            // Sub-tab: 0 = Channels, 1 = Playlists
            var subTab by remember { mutableStateOf(0) }
            // Show saved channels instead of the selected category
            var showSaved by remember { mutableStateOf(false) }

            // Keep a selection when switching sub-tabs
            LaunchedEffect(subTab, playlists, categories) {
                // Keyed on the tab and both lists, this effect runs on every tab switch and data
                // change. Trace: on Playlists with no playlist chosen, it picks the first and
                // clears the category. On Channels, it acts only when selectedCategory is null,
                // then drops the playlist and selects the first category. An existing selection is
                // left alone in either branch.
                if (subTab == 1) {
                    if (selectedPlaylist == null && playlists.isNotEmpty()) {
                        selectedPlaylist = playlists.first()
                        viewModel.clearCategory()
                    }
                } else if (selectedCategory == null && categories.isNotEmpty()) {
                    selectedPlaylist = null
                    viewModel.selectCategory(categories.first())
                }
            }

            // subTab and showSaved are remembered inside this branch of the when, so if the screen
            // falls back to the spinner or the empty message they leave the composition and start
            // again as Channels with Saved off.
            Column(Modifier.fillMaxSize()) {

                // ── Top strip ─────────────────────────────────────────────────
                // [Channels (N)]  [Playlists (N)]   ————   [TV Mode]
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(Color(0xFF0C1120))
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Sub-tab pills
                    TvSubTabPill(
                        label          = "Channels",
                        count          = categories.size,
                        active         = subTab == 0,
                        focusRequester = firstItemFocusRequester,
                        onClick        = { subTab = 0 },
                    )
                    // The Playlists pill gets no focus requester, so initial focus and D-pad up
                    // from the selector row always land on the Channels pill, even while Playlists
                    // is the active tab.
                    TvSubTabPill(
                        label   = "Playlists",
                        count   = playlists.size,
                        active  = subTab == 1,
                        onClick = { subTab = 1 },
                    )
                    // The weighted spacer takes all leftover width in the strip, which pushes the
                    // TV Mode pill to the far right whatever the label widths are.
                    Spacer(Modifier.weight(1f))
                    // TvModeActivity is started with an explicit intent from the composition's
                    // context, and no extras are added, so that activity receives no selection
                    // from this screen.
                    TvModePill(onClick = { context.startActivity(Intent(context, TvModeActivity::class.java)) })
                }

                // ── Selector row ──────────────────────────────────────────────
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFF0C1120))
                        .onPreviewKeyEvent { e ->
                            // D-pad up jumps back to the sub-tab pills
                            if (e.type == KeyEventType.KeyDown && e.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                // The key is handled in the preview pass, before the focused chip
                                // sees it, and true is returned so the default focus search does
                                // not also move focus. Other keys and key-up events return false
                                // and keep their normal handling.
                                firstItemFocusRequester.requestFocus()
                                true
                            } else {
                                false
                            }
                        },
                    contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The row's content follows the sub-tab: playlist chips on Playlists,
                    // otherwise the Saved chip followed by the category chips. Keys carry a pl_ or
                    // cat_ prefix, so a playlist and a category with the same id never produce the
                    // same key.
                    if (subTab == 1) {
                        itemsIndexed(playlists, key = { _, playlist -> "pl_" + playlist.id }) { _, playlist ->
                            TvSelectorChip(
                                label    = playlist.name,
                                logoUrl  = playlist.logo,
                                selected = selectedPlaylist?.id == playlist.id,
                                onClick  = {
                                    selectedPlaylist = playlist
                                    viewModel.clearCategory()
                                },
                            )
                        }
                    } else {
                        // Tapping Saved only sets showSaved and leaves the view model's selected
                        // category in place. The category chip shows as unselected meanwhile, and
                        // tapping any category chip turns Saved off again.
                        item {
                            TvGroupChip(
                                label    = "Saved",
                                count    = favouriteChannels.size,
                                selected = showSaved,
                                onClick  = { showSaved = true },
                                color    = Color(0xFFFF4444),
                            )
                        }
                        // The count is fixed at 0, which makes TvGroupChip omit the count text. A
                        // category is highlighted only while Saved is off and its id matches the
                        // view model's selection, and tapping it also drops any chosen playlist.
                        itemsIndexed(categories, key = { _, category -> "cat_" + category.id }) { _, category ->
                            TvGroupChip(
                                label    = category.title,
                                count    = 0,
                                selected = !showSaved && selectedCategory?.id == category.id,
                                onClick  = {
                                    showSaved = false
                                    selectedPlaylist = null
                                    viewModel.selectCategory(category)
                                },
                            )
                        }
                    }
                }

                // A one-pixel-high divider separates the selector row from the content area and
                // takes no focus.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color.White.copy(alpha = 0.05f))
                )

                // On Channels with Saved on, the favourite channel list replaces the category
                // list. On Playlists this value is still computed, but the playlist branches below
                // are chosen before it is read.
                val shownChannels = if (subTab == 0 && showSaved) favouriteChannels else channels

                // ── Content ───────────────────────────────────────────────────
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    // Branches are tested in order, and the two Playlists cases come first, so
                    // every later case only ever runs on the Channels tab.
                    when {
                        // The !! is needed because a delegated var cannot be smart-cast; the
                        // condition has just read it as non-null in the same composition pass.
                        subTab == 1 && selectedPlaylist != null -> {
                            TvPlaylistPanel(
                                playlist  = selectedPlaylist!!,
                                viewModel = playlistViewModel,
                            )
                        }
                        // On the Playlists tab with nothing selected, the message depends only on
                        // whether any playlist exists at all.
                        subTab == 1 -> {
                            Box(
                                Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    if (playlists.isEmpty()) "No playlists available"
                                    else "Select a playlist",
                                    color    = kTextSecondary,
                                    fontSize = 16.sp,
                                )
                            }
                        }
                        // Saved is on but the favourite list is empty. This test runs before the
                        // category test, so the state of the category list behind it does not
                        // matter.
                        showSaved && shownChannels.isEmpty() -> {
                            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text("No saved channels yet", color = kTextSecondary, fontSize = 16.sp)
                            }
                        }
                        // With Saved off, an empty channel list shows a spinner while loading
                        // and a message once loading has ended.
                        !showSaved && channels.isEmpty() -> {
                            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                if (uiState == ChannelTabUiState.Loading) {
                                    CircularProgressIndicator(color = PrimaryColor)
                                } else {
                                    Text("No channels in this category", color = kTextSecondary, fontSize = 16.sp)
                                }
                            }
                        }
                        else -> {
                            // Channels in rows of 7 cards
                            val rows = remember(shownChannels) { shownChannels.chunked(7) }
                            // Rows are cut with chunked(7) and recomputed only when the shown list
                            // changes. For 16 channels that gives rows of 7, 7 and 2, and the
                            // short last row sits at the start because Row does not stretch its
                            // cards.
                            LazyColumn(
                                Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                            ) {
                                // Each row is keyed by the id of its first channel, so the key
                                // follows whichever channel currently starts the row. Inserting
                                // one channel near the top shifts every later row to a new first
                                // item and a new key.
                                items(rows, key = { it.first().channel.id }) { row ->
                                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                                        // Favourites and recents are keyed by the URL of the
                                        // channel's first link, as in the playlist panel.
                                        row.forEach { item ->
                                            val url = item.links.firstOrNull()?.url ?: ""
                                            // A channel with no links gets an empty url, so
                                            // isSaved stays false whatever favourites holds. Play
                                            // still passes the full links list to the player and
                                            // records the same url in recents.
                                            TvChannelCard(
                                                links   = item,
                                                isSaved = url.isNotEmpty() && favourites.contains(url),
                                                onPlay  = { context.navigateToPlayerWithAd(item.links); viewModel.addToRecent(url) },
                                                onSave  = { viewModel.toggleFavourite(url) },
                                            )
                                        }
                                    }
                                }
                                // The trailing spacer adds 24dp after the last row, on top of the
                                // 12dp bottom content padding.
                                item { Spacer(Modifier.height(24.dp)) }
                            }
                        }
                    }
                }
            }
        }
    }
}

// ─── Playlist panel ──────────────────────────────────────────────────────────

@Composable
private fun TvPlaylistPanel(
    playlist  : NetworkPlaylist,
    viewModel : PlaylistDetailViewModel,
) {
    // The context is used only to start playback from a card in this panel.
    val context       = LocalContext.current
    // Every value here is read from PlaylistDetailViewModel. filteredChannels is what the grid
    // shows, and totalCount, favCount and recentCount feed the header count and the group chips.
    val channels      by viewModel.filteredChannels.collectAsState()
    val groups        by viewModel.groups.collectAsState()
    val selectedGroup by viewModel.selectedGroup.collectAsState()
    val searchQuery   by viewModel.searchQuery.collectAsState()
    val sortOrder     by viewModel.sortOrder.collectAsState()
    val favourites    by viewModel.favourites.collectAsState()
    val isLoading     by viewModel.isLoading.collectAsState()
    val isRefreshing  by viewModel.isRefreshing.collectAsState()
    val totalCount    by viewModel.totalCount.collectAsState()
    val favCount      by viewModel.favCount.collectAsState()
    val recentCount   by viewModel.recentCount.collectAsState()
    val error         by viewModel.error.collectAsState()

    // Both flags are plain local state: showSortMenu opens the dropdown, and searchActive swaps
    // the read-only search row for the editable text field.
    var showSortMenu by remember { mutableStateOf(false) }
    var searchActive by remember { mutableStateOf(false) }
    // searchFocus is attached to the text field only, and it is requested once that field enters
    // the composition.
    val searchFocus  = remember { FocusRequester() }
    // The focus manager is used to drop focus when a key leaves the search field, after the field
    // has been removed.
    val focusManager = LocalFocusManager.current

    Column(Modifier.fillMaxSize()) {

        // ── Header: logo, name, count, sort, refresh ─────────────────────────
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 14.dp, end = 8.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val logo = playlist.logo
            // A blank logo is passed as null, so Coil makes no request. The local logo drawable is
            // given as both the placeholder and the error image.
            AsyncImage(
                model = if (logo.isBlank()) null else logo,
                contentDescription = null,
                modifier = Modifier.size(28.dp).clip(RoundedCornerShape(6.dp)),
                placeholder = painterResource(R.drawable.onlylogo),
                error = painterResource(R.drawable.onlylogo),
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.width(10.dp))
            Text(
                playlist.name,
                Modifier.weight(1f),
                color = PrimaryColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The count in brackets is hidden while it is zero, which includes the time before the
            // playlist has loaded.
            if (totalCount > 0) {
                Text("($totalCount)", color = kTextSecondary, fontSize = 13.sp)
            }
            Spacer(Modifier.width(4.dp))

            // Sort button + menu
            Box {
                // Each header button keeps its own interaction source, whose focus state drives
                // the lighter background and the tinted icon. indication is null, so focus shows
                // only through these colour changes.
                val sortInteraction = remember { MutableInteractionSource() }
                val sortFocused by sortInteraction.collectIsFocusedAsState()
                Box(
                    Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White.copy(alpha = if (sortFocused) 0.12f else 0.06f))
                        .clickable(interactionSource = sortInteraction, indication = null, onClick = { showSortMenu = true }),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.Sort,
                        "Sort",
                        Modifier.size(18.dp),
                        tint = if (sortFocused) PrimaryColor else Color.White.copy(alpha = 0.7f),
                    )
                }
                // The menu is anchored to the enclosing Box, so it opens at the sort button.
                // Dismissing it only clears the flag and leaves the sort order as it was.
                DropdownMenu(
                    expanded = showSortMenu,
                    onDismissRequest = { showSortMenu = false },
                    modifier = Modifier.background(Color(0xFF1A2540)),
                ) {
                    // There is one item per SortOrder entry, labelled with the enum name as is,
                    // and the current order is highlighted. Choosing an item sets the order on the
                    // view model and closes the menu in the same click.
                    SortOrder.entries.forEach { order ->
                        DropdownMenuItem(
                            text = {
                                Text(order.name, color = if (order == sortOrder) PrimaryColor else Color.White)
                            },
                            onClick = {
                                viewModel.setSortOrder(order)
                                showSortMenu = false
                            },
                        )
                    }
                }
            }

            // While a refresh runs, a small spinner of the same 36dp size takes the refresh
            // button's place. The header layout does not move, and the button cannot be pressed
            // again until isRefreshing turns false.
            if (isRefreshing) {
                Box(Modifier.size(36.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(Modifier.size(18.dp), color = PrimaryColor, strokeWidth = 2.dp)
                }
            } else {
                // The source is remembered inside the else branch, so a new interaction source is
                // created each time the button returns after a refresh.
                val refreshInteraction = remember { MutableInteractionSource() }
                val refreshFocused by refreshInteraction.collectIsFocusedAsState()
                Box(
                    Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White.copy(alpha = if (refreshFocused) 0.12f else 0.06f))
                        .clickable(
                            interactionSource = refreshInteraction,
                            indication = null,
                            onClick = { viewModel.refresh(playlist.m3uUrl) },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        Icons.Filled.Refresh,
                        "Refresh",
                        Modifier.size(18.dp),
                        tint = if (refreshFocused) PrimaryColor else Color.White.copy(alpha = 0.7f),
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
        }

        // ── Search ───────────────────────────────────────────────────────────
        val searchInteraction = remember { MutableInteractionSource() }
        val searchFocused by searchInteraction.collectIsFocusedAsState()
        // Until it is activated, search is a clickable row that shows the current query or a
        // placeholder. Only a click composes the real text field, so moving past the row with the
        // D-pad does not start editing.
        if (!searchActive) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White.copy(alpha = 0.05f))
                    .border(
                        if (searchFocused) 2.dp else 1.dp,
                        if (searchFocused) PrimaryColor.copy(alpha = 0.6f) else Color.White.copy(alpha = 0.15f),
                        RoundedCornerShape(10.dp),
                    )
                    .clickable(interactionSource = searchInteraction, indication = null, onClick = { searchActive = true })
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and the border respond to the row's focus state, which is the only
                // visible focus cue because indication is null.
                Icon(
                    Icons.Filled.Search,
                    null,
                    Modifier.size(18.dp),
                    tint = if (searchFocused) PrimaryColor else Color.White.copy(alpha = 0.45f),
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    if (searchQuery.isNotEmpty()) searchQuery else "Search channels\u2026",
                    Modifier.weight(1f),
                    color = if (searchQuery.isNotEmpty()) Color.White else Color.White.copy(alpha = 0.35f),
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The clear icon appears only with a non-empty query. It empties the query through
                // the view model without opening the text field.
                if (searchQuery.isNotEmpty()) {
                    Spacer(Modifier.width(6.dp))
                    Icon(
                        Icons.Filled.Close,
                        null,
                        Modifier.size(16.dp).clickable { viewModel.setSearchQuery("") },
                        tint = Color.White.copy(alpha = 0.45f),
                    )
                }
            }
        } else {
            // Focus is requested after the field has been composed and its requester attached. The
            // key is true whenever this branch runs, so the effect fires once per entry into the
            // field.
            LaunchedEffect(searchActive) { searchFocus.requestFocus() }
            // Each keystroke goes straight to setSearchQuery, so the field always shows the view
            // model's query and the read-only row shows the same text after the field closes.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = { viewModel.setSearchQuery(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .focusRequester(searchFocus)
                    .onPreviewKeyEvent { event ->
                        // Back / up / down leave the search field
                        if (event.type == KeyEventType.KeyDown) {
                            // Only key-down events are handled here. Back, up or down close the
                            // field and clear focus, and returning true keeps the key from
                            // reaching the text field or the default focus search. Every other key
                            // returns false, so typing works normally.
                            val keyCode = event.nativeKeyEvent.keyCode
                            var handled = false
                            if (keyCode == KeyEvent.KEYCODE_BACK ||
                                keyCode == KeyEvent.KEYCODE_DPAD_UP ||
                                keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                            ) {
                                // Setting searchActive to false recomposes the panel with the
                                // read-only row, which removes this text field from the
                                // composition.
                                searchActive = false
                                focusManager.clearFocus()
                                handled = true
                            }
                            handled
                        } else {
                            false
                        }
                    },
                textStyle = LocalTextStyle.current.copy(color = Color.White, fontSize = 13.sp),
                placeholder = {
                    Text("Search channels\u2026", color = Color.White.copy(alpha = 0.35f), fontSize = 13.sp)
                },
                leadingIcon = {
                    Icon(Icons.Filled.Search, null, tint = Color.White.copy(alpha = 0.45f))
                },
                trailingIcon = if (searchQuery.isNotEmpty()) {
                    {
                        // The trailing clear button exists only while the query is non-empty, and
                        // it empties the query through the view model without closing the field.
                        IconButton(onClick = { viewModel.setSearchQuery("") }) {
                            Icon(Icons.Filled.Close, null, tint = Color.White.copy(alpha = 0.45f))
                        }
                    }
                } else null,
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.White.copy(alpha = 0.05f),
                    unfocusedContainerColor = Color.White.copy(alpha = 0.05f),
                    cursorColor = PrimaryColor,
                    focusedBorderColor = PrimaryColor.copy(alpha = 0.5f),
                    unfocusedBorderColor = Color.White.copy(alpha = 0.15f),
                ),
            )
        }

        // ── Group chips ──────────────────────────────────────────────────────
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // "All" is selected when no group is set. "Favourites" and "Recent" select the view
            // model's fixed keys and are shown only when their counts are above zero.
            item {
                // All carries the total count and is selected when no group is set. Tapping it
                // passes null to setGroup.
                TvGroupChip(
                    label    = "All",
                    count    = totalCount,
                    selected = selectedGroup == null,
                    onClick  = { viewModel.setGroup(null) },
                )
            }
            // The Favourites chip appears only when favCount is above zero. Selecting it stores
            // the view model's FAV_KEY as the group, not a group name.
            if (favCount > 0) {
                item {
                    TvGroupChip(
                        label    = "Favourites",
                        count    = favCount,
                        selected = selectedGroup == PlaylistDetailViewModel.FAV_KEY,
                        onClick  = { viewModel.setGroup(PlaylistDetailViewModel.FAV_KEY) },
                        color    = Color(0xFFFF4444),
                    )
                }
            }
            // Recent follows the same rule, using RECENT_KEY and recentCount.
            if (recentCount > 0) {
                item {
                    TvGroupChip(
                        label    = "Recent",
                        count    = recentCount,
                        selected = selectedGroup == PlaylistDetailViewModel.RECENT_KEY,
                        onClick  = { viewModel.setGroup(PlaylistDetailViewModel.RECENT_KEY) },
                    )
                }
            }
            // Groups are name and count pairs. The name serves as the lazy key, the label and the
            // value passed to setGroup, so group names must be distinct within the list.
            items(groups, key = { it.first }) { group ->
                TvGroupChip(
                    label    = group.first,
                    count    = group.second,
                    selected = selectedGroup == group.first,
                    onClick  = { viewModel.setGroup(group.first) },
                )
            }
        }

        // ── Channels ─────────────────────────────────────────────────────────
        when {
            // isLoading is tested first, so during a load the spinner replaces the error view and
            // the grid, even if channels were already present.
            isLoading -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = PrimaryColor)
                }
            }
            // The error view shows only when the list is empty. With an error and channels still
            // present, the grid is shown and the error text stays hidden.
            error != null && channels.isEmpty() -> {
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("Failed to load playlist", color = Color.White, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.height(6.dp))
                    // The elvis operator is needed because the delegated value cannot be
                    // smart-cast; it turns the checked error into a non-null String for Text.
                    Text(
                        error ?: "",
                        Modifier.padding(horizontal = 32.dp),
                        color = kTextSecondary,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(16.dp))
                    // The Retry box has its own interaction source and shows focus by moving from
                    // a faded to a full primary background.
                    val retryInteraction = remember { MutableInteractionSource() }
                    val retryFocused by retryInteraction.collectIsFocusedAsState()
                    Box(
                        Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(if (!retryFocused) PrimaryColor.copy(alpha = 0.7f) else PrimaryColor)
                            .clickable(
                                interactionSource = retryInteraction,
                                indication = null,
                                onClick = { viewModel.load(playlist.m3uUrl, true) },
                            )
                            .padding(horizontal = 24.dp, vertical = 10.dp)
                    ) {
                        Text("Retry", color = Color.White, fontWeight = FontWeight.Bold)
                    }
                }
            }
            // This branch is also reached when a search or group filter leaves no matches, because
            // channels is the filtered list.
            channels.isEmpty() -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("No channels found", color = kTextSecondary, fontSize = 16.sp)
                }
            }
            else -> {
                // Channels in rows of 5 cards
                val rows = remember(channels) { channels.chunked(5) }
                // Rows come from chunked(5) and are cached until the filtered list changes; 12
                // channels give rows of 5, 5 and 2. The rows have no keys, so the lazy list
                // identifies them by position.
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    items(rows) { row ->
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            row.forEach { channel ->
                                TvM3uChannelCard(
                                    channel = channel,
                                    isSaved = channel.url in favourites,
                                    onPlay  = { context.navigateToPlayerWithAd(listOf(toTvLinkEntity(channel))); viewModel.addToRecent(channel.url) },
                                    onSave  = { viewModel.toggleFavourite(channel.url) },
                                )
                            }
                        }
                    }
                    item { Spacer(Modifier.height(24.dp)) }
                }
            }
        }
    }
}

// ─── Channel card ────────────────────────────────────────────────────────────

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TvChannelCard(
    links   : ChannelWithLinks,
    isSaved : Boolean,
    onPlay  : () -> Unit,
    onSave  : () -> Unit,
) {
    // The card has two clickable regions, play on top and save at the bottom, each with its own
    // interaction source. The card counts as focused when either region holds focus.
    val playInteraction = remember { MutableInteractionSource() }
    val playFocused by playInteraction.collectIsFocusedAsState()
    val saveInteraction = remember { MutableInteractionSource() }
    val saveFocused by saveInteraction.collectIsFocusedAsState()
    val focused = playFocused || saveFocused
    // A bouncy spring scales the focused card to 1.08, so the 110×148dp card draws at about
    // 118.8×159.8dp. The scale is applied in graphicsLayer, which changes only drawing and not
    // layout, so neighbouring cards keep their places.
    val scale by animateFloatAsState(
        targetValue = if (focused) 1.08f else 1f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
        label = "scale",
    )
    // One requester covers the whole card box, so when either region is focused the full card, not
    // just that region, is scrolled into view in the enclosing LazyColumn.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .size(110.dp, 148.dp)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .clip(RoundedCornerShape(12.dp))
            .then(
                if (focused) Modifier.border(2.dp, PrimaryColor, RoundedCornerShape(12.dp))
                else Modifier.border(1.dp, Color.White.copy(alpha = 0.07f), RoundedCornerShape(12.dp))
            )
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged {
                // The save strip's state is also checked, so a focus change that arrives while the
                // save strip holds focus still triggers the scroll. Each request is launched in a
                // coroutine because bringIntoView suspends.
                if (it.isFocused || saveFocused) {
                    scope.launch { bringIntoViewRequester.bringIntoView() }
                }
            },
    ) {
        Column(Modifier.fillMaxSize()) {
            // The top area takes the height left over after the save strip through weight(1f) and
            // acts as the play target.
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(Color(0xFF12172E))
                    .clickable(interactionSource = playInteraction, indication = null, onClick = { onPlay() })
                    .padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The logo is passed as is. The fallback painter covers a null model, and the
                // error painter covers a failed load.
                AsyncImage(
                    model = links.channel.logo,
                    contentDescription = null,
                    modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)),
                    error = painterResource(R.drawable.onlylogo),
                    fallback = painterResource(R.drawable.onlylogo),
                    contentScale = ContentScale.Fit,
                )
                Spacer(Modifier.height(6.dp))
                // The name wraps to at most two lines and is then cut with an ellipsis, so long
                // names do not push the save strip out of the card.
                Text(
                    links.channel.name,
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            // The save strip is its own focus target with a separate click handler, and its
            // background lightens while it holds focus.
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(if (saveFocused) PrimaryColor.copy(alpha = 0.22f) else Color(0xFF0D0D1A))
                    .clickable(interactionSource = saveInteraction, indication = null, onClick = { onSave() })
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = if (isSaved) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = when {
                        // Saved state outranks focus: a saved channel's heart keeps its saved
                        // colour even while focused, and only an unsaved, focused one turns white.
                        isSaved     -> Color(0xFFFF4444)
                        saveFocused -> Color.White
                        else        -> Color.White.copy(alpha = 0.45f)
                    },
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    if (isSaved) "Saved" else "Save",
                    color = if (saveFocused) Color.White else Color.White.copy(alpha = 0.45f),
                    fontSize = 10.sp,
                )
            }
        }
    }
}

// ─── Channel card (M3U source) ───────────────────────────────────────────────

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TvM3uChannelCard(
    channel : M3uChannel,
    isSaved : Boolean,
    onPlay  : () -> Unit,
    onSave  : () -> Unit,
) {
    // The layout, focus scaling and bring-into-view work as in TvChannelCard, but the name, logo
    // and URL come from an M3uChannel.
    val playInteraction = remember { MutableInteractionSource() }
    val playFocused by playInteraction.collectIsFocusedAsState()
    val saveInteraction = remember { MutableInteractionSource() }
    val saveFocused by saveInteraction.collectIsFocusedAsState()
    val focused = playFocused || saveFocused
    val scale by animateFloatAsState(
        targetValue = if (focused) 1.08f else 1f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
        label = "scale",
    )
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .size(110.dp, 148.dp)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .clip(RoundedCornerShape(12.dp))
            .then(
                if (focused) Modifier.border(2.dp, PrimaryColor, RoundedCornerShape(12.dp))
                else Modifier.border(1.dp, Color.White.copy(alpha = 0.07f), RoundedCornerShape(12.dp))
            )
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged {
                // As in TvChannelCard, the scroll request also fires when the change arrives while
                // the save strip holds focus.
                if (it.isFocused || saveFocused) {
                    scope.launch { bringIntoViewRequester.bringIntoView() }
                }
            },
    ) {
        Column(Modifier.fillMaxSize()) {
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(Color(0xFF12172E))
                    .clickable(interactionSource = playInteraction, indication = null, onClick = { onPlay() })
                    .padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Unlike TvChannelCard, a blank logo string becomes null and a placeholder is
                // shown while the image loads.
                val logo = channel.logo
                AsyncImage(
                    model = if (logo.isBlank()) null else logo,
                    contentDescription = null,
                    modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)),
                    placeholder = painterResource(R.drawable.onlylogo),
                    error = painterResource(R.drawable.onlylogo),
                    contentScale = ContentScale.Fit,
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    channel.name,
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            // The save strip toggles the favourite through onSave, and its label switches between
            // Save and Saved from isSaved alone.
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(if (saveFocused) PrimaryColor.copy(alpha = 0.22f) else Color(0xFF0D0D1A))
                    .clickable(interactionSource = saveInteraction, indication = null, onClick = { onSave() })
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = if (isSaved) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = when {
                        // Saved colour takes precedence over the focused white, as in the other
                        // card.
                        isSaved     -> Color(0xFFFF4444)
                        saveFocused -> Color.White
                        else        -> Color.White.copy(alpha = 0.45f)
                    },
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    if (isSaved) "Saved" else "Save",
                    color = if (saveFocused) Color.White else Color.White.copy(alpha = 0.45f),
                    fontSize = 10.sp,
                )
            }
        }
    }
}

// ─── Reusable TV UI atoms ────────────────────────────────────────────────────

/** TV Mode button in top strip */
@Composable
private fun TvModePill(onClick: () -> Unit) {
    // Focus inverts the pill: a filled background with dark icon and text replaces the tinted
    // background with primary icon and white text, and the border thickens to 2dp.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    Row(
        Modifier
            .clip(RoundedCornerShape(22.dp))
            .background(if (focused) PrimaryColor else PrimaryColor.copy(alpha = 0.16f))
            .border(
                if (focused) 2.dp else 1.dp,
                PrimaryColor.copy(alpha = if (focused) 0.9f else 0.5f),
                RoundedCornerShape(22.dp),
            )
            .clickable(interactionSource = interaction, indication = null, onClick = { onClick() })
            .padding(horizontal = 18.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            Icons.Filled.Tv,
            null,
            Modifier.size(20.dp),
            tint = if (focused) Color.Black else PrimaryColor,
        )
        Text(
            "TV Mode",
            color = if (focused) Color.Black else Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/** Sub-tab pill (Channels / Playlists) with an optional count */
@Composable
private fun TvSubTabPill(
    label          : String,
    count          : Int,
    active         : Boolean,
    focusRequester : FocusRequester? = null,
    onClick        : () -> Unit,
) {
    // The pill's own interaction source tracks focus separately from the active flag, which comes
    // from the caller's subTab.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // When a focusRequester is given, it is placed before clickable in the modifier chain, so
    // requestFocus reaches the clickable's focus target. In this file only the Channels pill
    // passes one.
    Row(
        Modifier
            .clip(RoundedCornerShape(22.dp))
            .background(
                when {
                    // The background gives active priority over focus, while the border below
                    // gives focus priority over active. A focused active pill therefore keeps its
                    // fill and still gets the thicker focus border.
                    active  -> PrimaryColor
                    focused -> Color.White.copy(alpha = 0.12f)
                    else    -> Color(0xFF12172E)
                }
            )
            .border(
                if (focused) 2.dp else 1.dp,
                when {
                    focused -> PrimaryColor.copy(alpha = 0.9f)
                    active  -> PrimaryColor
                    else    -> Color.White.copy(alpha = 0.1f)
                },
                RoundedCornerShape(22.dp),
            )
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .clickable(interactionSource = interaction, indication = null, onClick = { onClick() })
            .padding(horizontal = 22.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            label,
            color = when {
                active  -> Color.Black
                focused -> Color.White
                else    -> kTextSecondary
            },
            fontSize = 14.sp,
            fontWeight = if (active) FontWeight.Bold else FontWeight.SemiBold,
        )
        // The count appears only above zero, so a Playlists pill with no playlists shows just its
        // label.
        if (count > 0) {
            Text(
                "($count)",
                color = (if (active) Color.Black else kTextSecondary).copy(alpha = 0.6f),
                fontSize = 11.sp,
            )
        }
    }
}

/** Group / category chip with an optional count */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TvGroupChip(
    label    : String,
    count    : Int,
    selected : Boolean,
    onClick  : () -> Unit,
    color    : Color = PrimaryColor,
) {
    // Each chip keeps its own interaction source and bring-into-view requester, so focus styling
    // and scrolling work per chip.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    Row(
        Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(
                when {
                    // color tints the selected background, border and label. It defaults to
                    // PrimaryColor, and the Saved and Favourites chips pass their own colour.
                    selected -> color.copy(alpha = 0.18f)
                    focused  -> Color.White.copy(alpha = 0.08f)
                    else     -> Color(0xFF12172E)
                }
            )
            .border(
                if (focused) 2.dp else 1.dp,
                when {
                    focused  -> color.copy(alpha = 0.8f)
                    selected -> color
                    else     -> Color.White.copy(alpha = 0.08f)
                },
                RoundedCornerShape(20.dp),
            )
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged {
                // On gaining focus, the chip asks its scrolling parent to bring it into view, so
                // D-pad moves along a long LazyRow keep the focused chip on screen. The modifier
                // sits before clickable so it sees the clickable's focus.
                if (it.isFocused) {
                    scope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
            .clickable(interactionSource = interaction, indication = null, onClick = { onClick() })
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label uses the chip colour when selected, white when only focused, and the secondary
        // grey otherwise.
        Text(
            label,
            color = when {
                selected -> color
                focused  -> Color.White
                else     -> kTextSecondary
            },
            fontSize = 12.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The count is hidden at zero, which is how the category chips, always given 0, show only
        // their title.
        if (count > 0) {
            Text(
                "($count)",
                color = if (selected) color.copy(alpha = 0.7f) else kTextSecondary.copy(alpha = 0.6f),
                fontSize = 10.sp,
            )
        }
    }
}

/** Selector chip with a small logo */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TvSelectorChip(
    label          : String,
    logoUrl        : String,
    selected       : Boolean,
    onClick        : () -> Unit,
    focusRequester : FocusRequester? = null,
) {
    // This chip works like TvGroupChip but has a 20dp logo before the label and no count. The
    // optional focusRequester is placed before clickable, as in TvSubTabPill.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    Row(
        Modifier
            .clip(RoundedCornerShape(22.dp))
            .background(
                when {
                    selected -> PrimaryColor.copy(alpha = 0.18f)
                    focused  -> Color.White.copy(alpha = 0.08f)
                    else     -> Color(0xFF12172E)
                }
            )
            .border(
                if (focused) 2.dp else 1.dp,
                when {
                    focused  -> PrimaryColor.copy(alpha = 0.8f)
                    selected -> PrimaryColor
                    else     -> Color.White.copy(alpha = 0.08f)
                },
                RoundedCornerShape(22.dp),
            )
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged {
                if (it.isFocused) {
                    scope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .clickable(interactionSource = interaction, indication = null, onClick = { onClick() })
            .padding(horizontal = 14.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A blank logo URL is passed as null, so no request is made and the local logo drawable is
        // shown.
        AsyncImage(
            model = if (logoUrl.isBlank()) null else logoUrl,
            contentDescription = null,
            modifier = Modifier.size(20.dp).clip(RoundedCornerShape(4.dp)),
            placeholder = painterResource(R.drawable.onlylogo),
            error = painterResource(R.drawable.onlylogo),
            contentScale = ContentScale.Fit,
        )
        Text(
            label,
            color = when {
                selected -> PrimaryColor
                focused  -> Color.White
                else     -> kTextSecondary
            },
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

// ─── Helpers ─────────────────────────────────────────────────────────────────

/** Wraps an M3U channel as an HLS link for playback */
private fun toTvLinkEntity(channel: M3uChannel): LinkEntity =
    LinkEntity(0, channel.name, 0, channel.url, null, "hls", 0, 1)
