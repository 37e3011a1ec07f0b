/*
 * Renders the categories hub from the flows of a ChannelTabViewModel. CategoryScreenRoute collects
 * those flows and shows either the landing tab or the channel list of the selected category,
 * passing user actions back to the view model as callbacks. The landing tab uses a saved sub-tab
 * index to switch between category cards and playlist cards, and a playlist card navigates to its
 * detail destination when a NavController is given. The channel list filters the category's
 * channels by a search query and a favourites-only flag, keys favourites by each channel's first
 * link URL, and opens an options sheet with play, favourite, copy and share actions. Cards mark
 * focus with a border and accent colour read from their own interaction source, and the first card
 * of each list holds a FocusRequester so D-pad focus lands there. Both content composables show
 * view-model errors in a snackbar whose Retry action calls the refresh callback.
 */
package com.weldetor.tv.ui.screen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.HeartBroken
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.weldetor.tv.R
import com.weldetor.tv.core.database.entity.CategoryEntity
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import com.weldetor.tv.core.model.NetworkPlaylist
import com.weldetor.tv.tvmode.TvModeActivity
import com.weldetor.tv.ui.navigation.AppDestination
import com.weldetor.tv.ui.viewnodel.ChannelTabUiState
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel
import com.weldetor.tv.util.navigateToPlayerWithAd
import kotlinx.coroutines.launch

/**
 * Categories hub.
 *
 * Without a selected category it shows a Channels / Playlists sub-tab pill
 * with category cards or playlist cards. With a selected category it shows
 * [ChannelTabContent]: a search field, "All N / ♥ Fav M" chips, the
 * channel-options ModalBottomSheet and a banner linking to [TvModeActivity].
 */

// Card-design palette.
private val CCardSurface = Color(0xFF0F1F0F)
private val CCardBorder = Color(0xFF1C3320)
/**
 * The accent colour marks focus and selection across the screen: focused card borders and titles,
 * selected chips and pills, the search cursor and focused border, and the TV Mode banner.
 */
private val CCardAccent = Color(0xFF22C10C)
private val CLogoBg = Color(0xFF0D1A0D)

/**
 * Each flow is read with collectAsState, so every new emission recomposes the route. Which content
 * composable is shown depends only on whether a category is selected. When navController is null,
 * tapping a playlist card does nothing, because the safe call skips navigate.
 */
@Composable
fun CategoryScreenRoute(
    viewModel: ChannelTabViewModel,
    // Used to open the Playlist Detail page from the Playlists tab.
    navController: NavController? = null,
) {
    val categories by viewModel.categoryList.collectAsState()
    val channels by viewModel.channelList.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val selectedCategory by viewModel.selectedCategory.collectAsState()
    val playlists by viewModel.playlists.collectAsState()

    // Back leaves the selected category before leaving the screen.
    BackHandler(enabled = selectedCategory != null) { viewModel.clearCategory() }

    if (selectedCategory != null) {
        // Favourites are collected only in this branch, so the landing tab does not subscribe to
        // favourite changes.
        val favourites by viewModel.favourites.collectAsState()
        // A delegated property cannot be smart-cast, so the non-null assertion is needed here even
        // though the branch has already checked for null.
        ChannelTabContent(
            category = selectedCategory!!,
            channels = channels,
            uiState = uiState,
            favourites = favourites,
            onBack = { viewModel.clearCategory() },
            onRefresh = { viewModel.refreshCurrent() },
            onToggleFavourite = { viewModel.toggleFavourite(it) },
            onRecent = { viewModel.addToRecent(it) },
        )
    } else {
        // Selecting a category only passes it to the view model. The branch above takes over once
        // selectedCategory emits it.
        CategoryTabContent(
            categories = categories,
            playlists = playlists,
            uiState = uiState,
            onRefresh = { viewModel.refreshCurrent() },
            onSelect = { viewModel.selectCategory(it) },
            onOpenPlaylist = { playlist ->
                navController?.navigate(
                    AppDestination.PlaylistDetail(
                        playlist.id,
                        playlist.name,
                        playlist.logo,
                        playlist.m3uUrl,
                    ),
                )
            },
        )
    }
}

/**
 * "Categories" top-level tab — the landing state of the Categories hub.
 * Shows a 2-tab sub-tab pill (Channels | Playlists) then the category cards
 * (Channels tab) or playlist cards (Playlists tab).
 */
@Composable
private fun CategoryTabContent(
    categories: List<CategoryEntity>,
    playlists: List<NetworkPlaylist>,
    uiState: ChannelTabUiState,
    onRefresh: () -> Unit,
    onSelect: (CategoryEntity) -> Unit,
    onOpenPlaylist: (NetworkPlaylist) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    var refreshing by remember { mutableStateOf(false) }
    // Index 0 is Channels and 1 is Playlists, the same indexes ChannelSubTabs passes to onSelect.
    // rememberSaveable keeps the chosen sub-tab across configuration changes.
    var subTab by rememberSaveable { mutableStateOf(0) }
    // Only the item at index 0 of whichever list is shown gets this requester, so it is attached
    // to at most one card at a time.
    val firstItemFocus = remember { FocusRequester() }

    // Move D-pad focus to the first card whenever the sub-tab changes.
    LaunchedEffect(subTab) {
        try {
            // requestFocus throws when the requester is not attached to a composed node, for
            // example when the shown list is empty. The exception is caught and ignored, so focus
            // stays where it was.
            firstItemFocus.requestFocus()
        } catch (e: Exception) {
        }
    }

    // Keyed on uiState, so the effect restarts whenever a different state value arrives.
    // refreshing becomes true only for Loading and false for every other state.
    LaunchedEffect(uiState) {
        refreshing = uiState == ChannelTabUiState.Loading
        if (uiState is ChannelTabUiState.Error) {
            // The snackbar is launched in the remembered scope rather than the effect's own
            // coroutine. A later uiState change cancels and restarts the effect, but it does not
            // cancel a snackbar already on screen.
            scope.launch {
                // showSnackbar suspends until the snackbar is dismissed or times out. Only its
                // Retry action reloads, so a lasting error does not re-fetch in a loop.
                if (snackbarHostState.showSnackbar(uiState.message ?: "Unknown error", actionLabel = "Retry") == SnackbarResult.ActionPerformed) onRefresh()
            }
        }
    }

    // There is no top or bottom bar and the content insets are zero, so the padding given to the
    // column adds no system-bar spacing here.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            // The Channels pill counts categories, not channels. With 12 categories and 3
            // playlists, the pills read Channels (12) and Playlists (3).
            ChannelSubTabs(
                selected = subTab,
                channelCount = categories.size,
                playlistCount = playlists.size,
                onSelect = { subTab = it },
            )

            // Any value other than 0 shows playlists, though the sub-tab switcher only ever stores
            // 0 or 1.
            if (subTab == 0) {
                // Channels sub-tab → categories list.
                LazyColumn {
                    // itemsIndexed supplies the position, so only the card at index 0 gets the
                    // focus requester and the rest get a plain Modifier.
                    itemsIndexed(categories) { index, category ->
                        CategoryCard(
                            entity = category,
                            modifier = if (index == 0) Modifier.focusRequester(firstItemFocus) else Modifier,
                            onClick = { onSelect(category) },
                        )
                    }
                }
            } else {
                // Playlists sub-tab → playlists list.
                LazyColumn {
                    // Playlist cards act only through onOpenPlaylist and never change the view
                    // model's selected category.
                    itemsIndexed(playlists) { index, playlist ->
                        PlaylistCard(
                            playlist,
                            modifier = if (index == 0) Modifier.focusRequester(firstItemFocus) else Modifier,
                            onClick = { onOpenPlaylist(playlist) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Channel list of the selected category.
 * The [FocusRequester] on the first channel card moves D-pad focus there
 * when the screen first renders.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChannelTabContent(
    category: CategoryEntity,
    channels: List<ChannelWithLinks>,
    uiState: ChannelTabUiState,
    favourites: Set<String>,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onToggleFavourite: (String) -> Unit,
    onRecent: (String) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    var refreshing by remember { mutableStateOf(false) }
    val firstItemFocus = remember { FocusRequester() }
    var query by rememberSaveable { mutableStateOf("") }
    // When true, only channels whose first link URL is in favourites are listed. Below, it is
    // forced back to false whenever the category has no favourites.
    var showFavouritesOnly by rememberSaveable { mutableStateOf(false) }
    // Non-null while the options sheet is open. A long press or the card's corner button sets it
    // to that card's channel, and every sheet action and dismissal sets it back to null. Plain
    // remember means an open sheet does not survive recreation.
    var optionsChannel by remember { mutableStateOf<ChannelWithLinks?>(null) }

    // A local function shared by card taps and the sheet's Play action. It passes the whole link
    // list to the player helper, then records only the first link's URL through onRecent. A
    // channel with no links, or with a null first URL, is passed on but never recorded.
    fun play(item: ChannelWithLinks) {
        context.navigateToPlayerWithAd(item.links)
        item.links.firstOrNull()?.url?.let(onRecent)
    }

    // Keyed on Unit, so focus is requested once when this content enters composition, not each
    // time search or the favourites filter changes which card is first.
    LaunchedEffect(Unit) {
        try {
            firstItemFocus.requestFocus()
        } catch (e: Exception) {
        }
    }

    // Loading sets refreshing, and an Error shows a snackbar in the remembered scope, so a
    // restarted effect does not cancel it.
    LaunchedEffect(uiState) {
        refreshing = uiState == ChannelTabUiState.Loading
        if (uiState is ChannelTabUiState.Error) {
            scope.launch {
                // As in the landing tab, only the snackbar's Retry action reloads.
                if (snackbarHostState.showSnackbar(uiState.message ?: "Unknown error", actionLabel = "Retry") == SnackbarResult.ActionPerformed) onRefresh()
            }
        }
    }

    // A channel counts as a favourite when its first link's URL is non-empty and in favourites.
    // The count covers every channel of the category and ignores the search query, so the chip
    // total stays fixed while typing.
    val favouriteCount = channels.count { it.links.firstOrNull()?.url.orEmpty().let { u -> u.isNotEmpty() && favourites.contains(u) } }
    // Falls back to All when no channel is a favourite. Example: with favourites empty, favCount
    // is 0. Tapping the ♥ Fav 0 chip sets the flag to true, the next composition finds
    // favouriteCount 0 and resets it to false, and the full list stays shown. The same happens
    // when the last favourite is removed while filtering.
    if (showFavouritesOnly && favouriteCount == 0) showFavouritesOnly = false

    // Search runs before the favourites filter, and both only narrow the list. Example: the query
    // "  news " trims to "news" and matches "World News HD" ignoring case. With the flag on, that
    // channel stays only if its first link URL is a favourite. A blank query keeps every channel.
    val shown = channels
        .let { list ->
            val q = query.trim()
            if (q.isNotEmpty()) list.filter { it.channel.name.contains(q, ignoreCase = true) } else list
        }
        .let { list ->
            if (showFavouritesOnly) list.filter {
                val url = it.links.firstOrNull()?.url.orEmpty()
                url.isNotEmpty() && favourites.contains(url)
            } else list
        }

    // The sheet is composed only while a channel is chosen for options. Its url and favourite
    // state come from that channel's first link.
    optionsChannel?.let { item ->
        val url = item.links.firstOrNull()?.url.orEmpty()
        // Same rule as the count above: an empty URL is never a favourite.
        val isFav = url.isNotEmpty() && favourites.contains(url)
        // Each action runs first, then clears optionsChannel to close the sheet. The favourite
        // toggle is skipped for an empty URL, but the sheet still closes. Copy places the URL on
        // the system clipboard under the label "Stream URL".
        CategoryChannelOptionsSheet(
            item = item,
            isFavourite = isFav,
            onPlay = { play(item); optionsChannel = null },
            onFavToggle = {
                if (url.isNotEmpty()) onToggleFavourite(url)
                optionsChannel = null
            },
            onCopyUrl = {
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("Stream URL", url))
                optionsChannel = null
            },
            onShare = {
                val share = Intent(Intent.ACTION_SEND).apply {
                    // A plain-text ACTION_SEND carries the stream URL as EXTRA_TEXT. Wrapping it
                    // with createChooser below always shows the app picker instead of using a
                    // default app.
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, url)
                }
                context.startActivity(Intent.createChooser(share, "Share stream URL"))
                optionsChannel = null
            },
            onDismiss = { optionsChannel = null },
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text(
                            category.title,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // Counts the channels left after search and favourites filtering, so it
                        // can differ from the All chip, which counts every channel of the
                        // category.
                        Text("${shown.size}", color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = CCardSurface,
                    titleContentColor = Color.White,
                    navigationIconContentColor = Color.White,
                ),
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            // Typing updates the saveable query, and the next composition recomputes the shown
            // list from it. Clear resets the query to empty, so every channel shows again.
            CategoryChannelSearchBar(query = query, onQueryChange = { query = it }, onClear = { query = "" })

            // allCount is the unfiltered size of the category. favCount is the category-wide
            // favourite count computed above.
            CategoryFavChipRow(
                allCount = channels.size,
                favCount = favouriteCount,
                showFavouritesOnly = showFavouritesOnly,
                onAll = { showFavouritesOnly = false },
                onFav = { showFavouritesOnly = true },
            )

            // Banner linking to TV Mode.
            TvModeBanner()

            LazyColumn {
                // Cards come from the filtered list, so the focus requester sits on the first
                // match, not necessarily the first channel of the category. A long press and the
                // corner button both open the options sheet for that channel.
                itemsIndexed(shown) { index, channel ->
                    ChannelCard(
                        links = channel,
                        modifier = if (index == 0) Modifier.focusRequester(firstItemFocus) else Modifier,
                        isFavourite = favourites.contains(channel.links.firstOrNull()?.url.orEmpty()),
                        onPlay = { play(channel) },
                        onLongPress = { optionsChannel = channel },
                        onMore = { optionsChannel = channel },
                    )
                }
            }
        }
    }
}

/**
 * Card for one category. The interaction source's focus state switches the border to 2 dp accent
 * and the title to accent. indication is null, so border and colour are the only focus cue.
 */
@Composable
private fun CategoryCard(
    entity: CategoryEntity,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The same source is passed to clickable, whose focus handling emits the focus interactions
    // that collectIsFocusedAsState reads.
    val interactionSource = remember { MutableInteractionSource() }
    val selected by interactionSource.collectIsFocusedAsState()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(CCardSurface)
            .border(
                width = if (selected) 2.dp else 1.dp,
                color = if (selected) CCardAccent else CCardBorder,
                shape = RoundedCornerShape(12.dp),
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Card logo banner.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(CLogoBg),
                contentAlignment = Alignment.Center,
            ) {
                // Loads the category's logo, showing the app logo drawable while loading and when
                // loading fails.
                AsyncImage(
                    model = entity.logo,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .padding(horizontal = 14.dp, vertical = 6.dp),
                    placeholder = painterResource(R.drawable.onlylogo),
                    error = painterResource(R.drawable.onlylogo),
                    contentScale = ContentScale.Fit,
                )
            }
            HorizontalDivider(thickness = 0.6.dp, color = CCardBorder)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 9.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    entity.title,
                    modifier = Modifier.weight(1f),
                    color = if (selected) CCardAccent else Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Channel-count badge.
                if (entity.channelCount > 0) {
                    // The badge appears only for a positive channelCount. A category with 0
                    // channels shows just its title, which fills the row through weight(1f).
                    Spacer(Modifier.width(6.dp))
                    Box(
                        modifier = Modifier
                            .background(CCardAccent.copy(alpha = 0.15f), RoundedCornerShape(6.dp))
                            .padding(horizontal = 7.dp, vertical = 3.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            entity.channelCount.toString(),
                            color = CCardAccent,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Card for one channel. combinedClickable, the reason for the experimental foundation opt-in,
 * sends a tap to onPlay and a long press to onLongPress. Focus drives the border and name colour
 * as in CategoryCard.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ChannelCard(
    links: ChannelWithLinks,
    modifier: Modifier = Modifier,
    isFavourite: Boolean = false,
    onPlay: () -> Unit,
    onLongPress: () -> Unit = {},
    onMore: () -> Unit = {},
) {
    val interactionSource = remember { MutableInteractionSource() }
    val selected by interactionSource.collectIsFocusedAsState()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(CCardSurface)
            .border(
                width = if (selected) 2.dp else 1.dp,
                color = if (selected) CCardAccent else CCardBorder,
                shape = RoundedCornerShape(12.dp),
            )
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = onLongPress,
                onClick = onPlay,
            ),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The logo area keeps a 16:9 shape at any card width, unlike the fixed 60 dp banner of
            // category and playlist cards.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(CLogoBg),
                contentAlignment = Alignment.Center,
            ) {
                AsyncImage(
                    model = links.channel.logo,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    placeholder = painterResource(R.drawable.onlylogo),
                    error = painterResource(R.drawable.onlylogo),
                    contentScale = ContentScale.Fit,
                )
            }
            HorizontalDivider(thickness = 0.6.dp, color = CCardBorder)
            // basicMarquee animates a name wider than the card, so a long name can still be read
            // in full within one line.
            Text(
                text = links.channel.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                    .basicMarquee(),
                color = if (selected) CCardAccent else Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // ♥ favourite button on every channel card.
        IconButton(
            onClick = onMore,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(28.dp)
                .padding(top = 2.dp, end = 2.dp),
        ) {
            // The icon only reflects isFavourite. Pressing the button calls onMore, which the list
            // wires to open the options sheet, where the favourite change itself happens.
            Icon(
                imageVector = if (isFavourite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = if (isFavourite) Color(0xFFFF4444) else Color.White.copy(alpha = 0.6f),
            )
        }
    }
}

/**
 * Card for one playlist, with the same focus styling as CategoryCard. It shows only the name and
 * has no count badge.
 */
@Composable
private fun PlaylistCard(
    playlist: NetworkPlaylist,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val selected by interactionSource.collectIsFocusedAsState()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(CCardSurface)
            .border(
                width = if (selected) 2.dp else 1.dp,
                color = if (selected) CCardAccent else CCardBorder,
                shape = RoundedCornerShape(12.dp),
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(CLogoBg),
                contentAlignment = Alignment.Center,
            ) {
                // A blank or whitespace-only logo string becomes a null model, so Coil gets null
                // instead of a blank address.
                AsyncImage(
                    model = playlist.logo.ifBlank { null },
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .padding(horizontal = 14.dp, vertical = 6.dp),
                    placeholder = painterResource(R.drawable.onlylogo),
                    error = painterResource(R.drawable.onlylogo),
                    contentScale = ContentScale.Fit,
                )
            }
            HorizontalDivider(thickness = 0.6.dp, color = CCardBorder)
            Text(
                playlist.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 9.dp),
                color = if (selected) CCardAccent else Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

// ── Bottom sheet with Play / Favourites / Copy / Share actions ────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CategoryChannelOptionsSheet(
    item: ChannelWithLinks,
    isFavourite: Boolean,
    onPlay: () -> Unit,
    onFavToggle: () -> Unit,
    onCopyUrl: () -> Unit,
    onShare: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismissRequest runs when the user dismisses the sheet without choosing an action. The
    // caller clears optionsChannel there, which removes the sheet from composition.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = CCardSurface) {
        Column(Modifier.padding(bottom = 24.dp)) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(
                    model = item.channel.logo,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    placeholder = painterResource(R.drawable.onlylogo),
                    error = painterResource(R.drawable.onlylogo),
                    contentScale = ContentScale.Fit,
                )
                Text(
                    item.channel.name,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            HorizontalDivider(color = Color.White.copy(alpha = 0.08f))
            SheetOption(Icons.Default.PlayArrow, "Play", onPlay)
            // The icon and label switch with isFavourite, while the red tint stays the same in
            // both states.
            SheetOption(
                icon = if (isFavourite) Icons.Default.HeartBroken else Icons.Default.Favorite,
                label = if (isFavourite) "Remove from Favourites" else "Add to Favourites",
                onClick = onFavToggle,
                tint = Color(0xFFFF4444),
            )
            SheetOption(Icons.Default.Link, "Copy stream URL", onCopyUrl)
            SheetOption(Icons.Default.Share, "Share", onShare)
        }
    }
}

// ── Search bar for ChannelTabContent ────────────────────────────────

@Composable
private fun CategoryChannelSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
) = OutlinedTextField(
    value = query,
    onValueChange = onQueryChange,
    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
    placeholder = { Text("Search channels") },
    leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
    trailingIcon = if (query.isNotEmpty()) {
        { IconButton(onClick = onClear) { Icon(Icons.Default.Close, contentDescription = null) } }
    } else {
        // A null trailing slot removes the clear button, so it only appears while there is text to
        // clear.
        null
    },
    singleLine = true,
    shape = RoundedCornerShape(12.dp),
    colors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color.White,
        unfocusedTextColor = Color.White,
        focusedContainerColor = Color.White.copy(alpha = 0.05f),
        unfocusedContainerColor = Color.White.copy(alpha = 0.05f),
        cursorColor = CCardAccent,
        focusedBorderColor = CCardAccent.copy(alpha = 0.5f),
        unfocusedBorderColor = Color.White.copy(alpha = 0.15f),
    ),
)

// ── "All / ♥ Fav" filter chip row ───────────────────────────────────────────────

@Composable
private fun CategoryFavChipRow(
    allCount: Int,
    favCount: Int,
    showFavouritesOnly: Boolean,
    onAll: () -> Unit,
    onFav: () -> Unit,
) = Row(
    Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
) {
    // Exactly one chip is selected at a time, because the two selected flags are always opposites.
    WeldetorFilterChip("All $allCount", !showFavouritesOnly, onAll)
    WeldetorFilterChip("♥ Fav $favCount", showFavouritesOnly, onFav)
}

/**
 * Selected chips get a solid accent fill with bold black text, and unselected ones a faint white
 * fill. Clipping before background and clickable keeps both the fill and the click indication
 * inside the rounded shape.
 */
@Composable
private fun WeldetorFilterChip(label: String, selected: Boolean, onClick: () -> Unit) =
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (selected) CCardAccent else Color.White.copy(alpha = 0.08f))
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            label,
            color = if (selected) Color.Black else Color.White.copy(alpha = 0.75f),
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }

/**
 * One row of the options sheet. The whole row is clickable, and the icon is drawn at 85 percent of
 * the given tint's opacity.
 */
@Composable
private fun SheetOption(icon: ImageVector, label: String, onClick: () -> Unit, tint: Color = Color.White) =
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = tint.copy(alpha = 0.85f), modifier = Modifier.size(22.dp))
        Text(label, color = Color.White, fontSize = 15.sp)
    }

/**
 * Channels | Playlists 2-tab pill switcher shown on the Categories hub landing.
 * Each pill shows its count when it is above zero.
 */
@Composable
private fun ChannelSubTabs(
    selected: Int,
    channelCount: Int,
    playlistCount: Int,
    onSelect: (Int) -> Unit,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 12.dp, vertical = 10.dp)
        .clip(RoundedCornerShape(26.dp))
        .background(CCardAccent.copy(alpha = 0.08f))
        .padding(4.dp),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
) {
    // The indexes passed here are the ones CategoryTabContent tests: 0 for categories and 1 for
    // playlists. weight(1f) on both makes the pills equal width.
    SubTabPill("Channels", channelCount, selected == 0, Modifier.weight(1f), { onSelect(0) })
    SubTabPill("Playlists", playlistCount, selected == 1, Modifier.weight(1f), { onSelect(1) })
}

@Composable
private fun SubTabPill(
    label: String,
    count: Int,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = Box(
    modifier = modifier
        .clip(RoundedCornerShape(22.dp))
        .background(if (selected) CCardAccent.copy(alpha = 0.22f) else Color.Transparent)
        .clickable { onClick() }
        .padding(vertical = 11.dp),
    contentAlignment = Alignment.Center,
) {
    // A count of zero or less shows the bare label. For example, a count of 0 gives "Playlists"
    // and a count of 4 gives "Playlists (4)".
    Text(
        text = if (count > 0) "$label ($count)" else label,
        color = if (selected) CCardAccent else Color.White.copy(alpha = 0.55f),
        fontSize = 15.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}

/** Full-width banner that opens [TvModeActivity]. */
@Composable
private fun TvModeBanner() {
    // Clicking starts TvModeActivity with an explicit Intent that carries no extras, so nothing
    // about the current category is passed along.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(CCardAccent.copy(alpha = 0.15f))
            .clickable { context.startActivity(Intent(context, TvModeActivity::class.java)) }
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Default.Tv, contentDescription = null, tint = CCardAccent, modifier = Modifier.size(26.dp))
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column the space left between the two icons, which pushes the
        // chevron to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text("TV Mode", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(
                "Lean back and channel-surf all live channels",
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 12.sp,
            )
        }
        Icon(Icons.Default.ChevronRight, contentDescription = null, tint = CCardAccent, modifier = Modifier.size(24.dp))
    }
}
