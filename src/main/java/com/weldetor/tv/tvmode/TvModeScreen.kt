/*
 * Shows the TV mode screen: a channel side panel next to the video player, with search, category
 * chips, a channel-number pad, a brief info card after each tune and a fullscreen toggle. Rows and
 * the current index come as state from TvModeViewModel. Every selection, whether a tap, a number
 * jump or the first auto-tune, goes through tune(). tune() hands the row's links to
 * PlayerViewModel.switchChannel and then calls setCurrent, and the new currentIndex drives the
 * info card and list scrolling. The fullscreen flag lives in a MutableStateFlow that the caller
 * can share, so exitFullscreen events, Back and taps all act on the same value. Indices held in
 * state always point into the full rows list, never into the filtered one.
 */
package com.weldetor.tv.tvmode

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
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
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Backspace
import androidx.compose.material.icons.rounded.Dialpad
import androidx.compose.material.icons.rounded.Fullscreen
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.weldetor.tv.player.PlayerScreenRoute
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Palette shared by the composables in this file.
 */
private val Bg = Color(0xFF0B0F14)
private val CardBg = Color(0xE60C1218)
private val CardMuted = Color(0xFF6A7887)
private val Accent = Color(0xFF35C4FF)
private val TileBg = Color(0xFF1B2530)

/**
 * The default exitFullscreen and digitKeys flows are created here and not handed out, so nothing
 * can emit on them unless the caller passes its own. A caller that wants to watch or drive
 * fullscreen must likewise pass its own fullscreenState.
 */
@Composable
fun TvModeScreen(
    playerViewModel: PlayerViewModel,
    onExit: () -> Unit,
    tvViewModel: TvModeViewModel = hiltViewModel(),
    exitFullscreen: SharedFlow<Unit> = remember { MutableSharedFlow<Unit>() },
    digitKeys: SharedFlow<Char> = remember { MutableSharedFlow<Char>() },
    fullscreenState: MutableStateFlow<Boolean> = remember { MutableStateFlow(false) },
) {
    val rows by tvViewModel.rows.collectAsState()
    val currentIndex by tvViewModel.currentIndex.collectAsState()

    val listState = rememberLazyListState()
    val firstRowFocus = remember { FocusRequester() }
    val isFullscreen by fullscreenState.collectAsState()

    // Collects for as long as this composition lives, and each event forces fullscreen off
    // whatever its current value.
    LaunchedEffect(Unit) {
        exitFullscreen.collect { fullscreenState.value = false }
    }

    // Back leaves fullscreen first, then exits TV mode
    BackHandler {
        if (isFullscreen) fullscreenState.value = false else onExit()
    }

    // True for 3.5 seconds after each change of channel, which shows the ChannelInfoCard overlay.
    var infoVisible by remember { mutableStateOf(false) }

    // Keyed on currentIndex, so tuning another channel cancels a running timer and restarts the
    // 3500 ms window. Re-tuning the same index changes no key and shows nothing new. -1 means
    // nothing is tuned yet, so no card appears.
    LaunchedEffect(currentIndex) {
        if (currentIndex >= 0) {
            infoVisible = true
            delay(3500)
            infoVisible = false
        }
    }

    // numInput holds the digits typed so far. padVisible controls the pad overlay and is cleared
    // only by the pad's Close action, not by a jump.
    var numInput by remember { mutableStateOf("") }
    var padVisible by remember { mutableStateOf(false) }

    // This acts as a debounce: each digit changes numInput, which cancels and restarts this
    // effect, so the jump fires only 1400 ms after the last digit. For example, typing 1 and then
    // 2 half a second apart gives a single jump to channel 12. jumpTo then clears the input, and
    // the empty value restarts the effect and does nothing.
    LaunchedEffect(numInput) {
        if (numInput.isNotEmpty()) {
            delay(1400)
            jumpTo(rows, playerViewModel, tvViewModel, numInput) { numInput = it }
        }
    }

    // Digit keys arriving from outside open the pad and append to the same input as the on-screen
    // keys. The length is not bounded here.
    LaunchedEffect(Unit) {
        digitKeys.collect { digit ->
            padVisible = true
            numInput += digit
        }
    }

    // Auto-tunes the first row that has a stream, and only while nothing is tuned (-1), so later
    // row updates never override the user's choice. If no row has a stream, or tune() rejects the
    // row, the index stays -1 and the next rows change tries again.
    LaunchedEffect(rows) {
        if (currentIndex == -1 && rows.isNotEmpty()) {
            val start = rows.indexOfFirst { it.hasStream }
            if (start >= 0) tune(playerViewModel, tvViewModel, rows, start)
        }
    }

    // Keyed on the boolean, not the list, so focus is requested once when rows go from empty to
    // non-empty rather than on every update. requestFocus throws when the requester is not
    // attached to a composed node, for example while the panel is hidden, so runCatching swallows
    // that.
    LaunchedEffect(rows.isNotEmpty()) {
        if (rows.isNotEmpty()) {
            runCatching { firstRowFocus.requestFocus() }
        }
    }

    var searchVisible by remember { mutableStateOf(false) }
    var searchQuery by remember { mutableStateOf("") }

    // A blank query shows every row. Otherwise the trimmed query is matched anywhere in the name,
    // ignoring case, so " news " matches "World NEWS". A row with a null name becomes "" and never
    // matches a non-blank query.
    val visible = remember(rows, searchQuery) {
        if (searchQuery.isBlank()) rows
        else rows.filter { it.name.orEmpty().contains(searchQuery.trim(), ignoreCase = true) }
    }

    // Scrolls the list to the current channel's position in the filtered list. If the channel is
    // filtered out, indexOf gives -1 and nothing scrolls. The effect is keyed only on
    // currentIndex, so editing the search does not re-scroll.
    LaunchedEffect(currentIndex) {
        val current = rows.getOrNull(currentIndex) ?: return@LaunchedEffect
        val position = visible.indexOf(current)
        if (position >= 0) listState.scrollToItem(position)
    }

    // Category titles paired with the index of their row
    val packages = remember(rows) {
        // Only rows that carry a categoryTitle yield a chip. Each keeps its index in the full rows
        // list.
        rows.mapIndexedNotNull { index, row ->
            row.categoryTitle?.let { it to index }
        }
    }

    // Used only to highlight the chip last tapped. It does not filter the list.
    var selectedCategory by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    Box(Modifier.fillMaxSize().background(Bg)) {
        Row(Modifier.fillMaxSize()) {
            // Channel side panel, hidden in fullscreen
            AnimatedVisibility(
                visible = !isFullscreen,
                enter = expandHorizontally() + fadeIn(),
                exit = shrinkHorizontally() + fadeOut(),
            ) {
                Column(Modifier.width(320.dp).fillMaxHeight()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        HeaderIcon(Icons.Rounded.ArrowBack, "Exit", onExit)
                        Spacer(Modifier.weight(1f))
                        // Hiding the search box also clears the query, so the list returns to all
                        // rows.
                        HeaderIcon(Icons.Rounded.Search, "Search") {
                            searchVisible = !searchVisible
                            if (!searchVisible) searchQuery = ""
                        }
                        // Opens an empty pad. The debounce effect ignores an empty input, so
                        // nothing jumps until a digit is entered.
                        HeaderIcon(Icons.Rounded.Dialpad, "Channel number") {
                            numInput = ""
                            padVisible = true
                        }
                    }

                    if (searchVisible) {
                        OutlinedTextField(
                            value = searchQuery,
                            onValueChange = { searchQuery = it },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                            singleLine = true,
                            placeholder = { Text("Search channels") },
                        )
                    }

                    LazyRow(
                        contentPadding = PaddingValues(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // The chip's index counts into rows, not into visible. Clearing the query
                        // makes visible equal rows again, so that index lines up with the list
                        // position.
                        items(packages) { (title, index) ->
                            CategoryChip(title, selected = selectedCategory == title) {
                                selectedCategory = title
                                searchQuery = ""
                                scope.launch { listState.scrollToItem(index) }
                            }
                        }
                    }

                    LazyColumn(state = listState, modifier = Modifier.weight(1f)) {
                        itemsIndexed(visible) { i, row ->
                            val index = rows.indexOf(row)
                            ChannelRailItem(
                                row = row,
                                selected = index == currentIndex,
                                onClick = { tune(playerViewModel, tvViewModel, rows, index) },
                                modifier = if (i == 0) Modifier.focusRequester(firstRowFocus) else Modifier,
                            )
                        }
                    }
                }
            }

            // Fullscreen video
            Box(Modifier.weight(1f).fillMaxHeight()) {
                // The last argument is true only while in fullscreen and the player is not in
                // picture-in-picture.
                PlayerScreenRoute(playerViewModel, true, isFullscreen && !playerViewModel.isPip)

                if (!isFullscreen) {
                    // Tapping the video enters fullscreen
                    val tapSource = remember { MutableInteractionSource() }
                    // A transparent, ripple-free layer drawn over the player, so a tap anywhere on
                    // the video enters fullscreen. The toggle below is drawn after it and so sits
                    // on top and gets its own clicks.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .clickable(interactionSource = tapSource, indication = null) {
                                fullscreenState.value = true
                            }
                    )

                    // Top-right fullscreen toggle
                    Row(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(10.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(Color(0xCC10161D))
                            .clickable { fullscreenState.value = true }
                            .padding(horizontal = 12.dp, vertical = 7.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            Icons.Rounded.Fullscreen,
                            contentDescription = "Fullscreen",
                            modifier = Modifier.size(18.dp),
                            tint = Color.White,
                        )
                        Spacer(Modifier.width(5.dp))
                        Text("Fullscreen", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }

        AnimatedVisibility(
            visible = infoVisible,
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 14.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // getOrNull covers -1 and any index beyond a shrunken list, and shows no card in those
            // cases.
            rows.getOrNull(currentIndex)?.let { ChannelInfoCard(it) }
        }

        AnimatedVisibility(
            visible = padVisible,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            NumberPad(
                numInput = numInput,
                currentNumber = rows.getOrNull(currentIndex)?.number,
                onDigit = { numInput += it },
                onDelete = { numInput = numInput.dropLast(1) },
                onGo = { jumpTo(rows, playerViewModel, tvViewModel, numInput) { numInput = it } },
                onClose = { padVisible = false },
            )
        }
    }
}

/**
 * Parses the typed digits and tunes the first row with that number, so "007" tunes channel 7.
 * Input that does not parse, such as an empty string or a value beyond Int range, returns early
 * and leaves the input as it was. A number no row has still clears the input.
 */
private fun jumpTo(
    rows: List<TvChannelRow>,
    model: PlayerViewModel,
    tvViewModel: TvModeViewModel,
    input: String,
    clear: (String) -> Unit,
) {
    val n = input.toIntOrNull() ?: return
    val idx = rows.indexOfFirst { it.number == n }
    if (idx >= 0) tune(model, tvViewModel, rows, idx)
    clear("")
}

/**
 * Ignores an index outside rows, and any row whose links are all blank, without touching either
 * view model. The player is switched before setCurrent runs, so currentIndex changes only when
 * playback was actually handed new links. switchChannel receives a fresh ArrayList of the
 * non-blank links.
 */
private fun tune(
    model: PlayerViewModel,
    tvViewModel: TvModeViewModel,
    rows: List<TvChannelRow>,
    index: Int,
) {
    val row = rows.getOrNull(index) ?: return
    val links = row.channel.links.filter { it.url.isNotBlank() }
    if (links.isEmpty()) return
    model.switchChannel(ArrayList(links))
    tvViewModel.setCurrent(index)
}

/**
 * A key shows its icon when one is given and its text otherwise. With neither, it shows an empty
 * label.
 */
@Composable
private fun PadKey(text: String? = null, icon: ImageVector? = null, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(58.dp, 52.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(TileBg)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = Color.White)
        } else {
            Text(text ?: "", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

@Composable
private fun HeaderIcon(icon: ImageVector, contentDescription: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(horizontal = 3.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(Color(0xFF1E2A38))
            .clickable(onClick = onClick)
            .padding(8.dp),
    ) {
        Icon(icon, contentDescription = contentDescription, modifier = Modifier.size(18.dp), tint = Accent)
    }
}

/**
 * enabled affects only colours and border, never clickability. For the background, enabled takes
 * precedence over selected. The text uses the accent colour only when selected and not enabled.
 */
@Composable
private fun CategoryChip(text: String, selected: Boolean = false, enabled: Boolean = false, onClick: () -> Unit) {
    val bg = when {
        enabled -> Accent
        selected -> Color(0xFF15324A)
        else -> TileBg
    }
    val textColor = when {
        enabled -> Color(0xFF06131C)
        !selected -> Color(0xFFC3D0DC)
        else -> Accent
    }
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(bg)
            .border(if (enabled) 0.dp else 1.dp, Color(0xFF2A3A49), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        Text(text, color = textColor, fontSize = 12.sp, fontWeight = FontWeight.Bold, maxLines = 1)
    }
}

@Composable
private fun ChannelRailItem(row: TvChannelRow, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Each item watches its own focus so D-pad focus can be styled apart from selection. Focus
    // styling takes precedence over the selected background.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val bg = when {
        focused -> Color(0xFF1E3346)
        selected -> Color(0xFF14212E)
        else -> Color.Transparent
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 2.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(bg)
            .border(
                if (focused) 2.dp else 0.dp,
                if (focused) Accent else Color.Transparent,
                RoundedCornerShape(8.dp),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = row.hasStream,
                onClick = onClick,
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The channel number is muted unless the row is selected or focused.
        Text(
            row.number.toString(),
            modifier = Modifier.width(26.dp),
            color = if (!selected && !focused) CardMuted else Accent,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )
        AsyncImage(
            model = row.logo,
            contentDescription = null,
            modifier = Modifier
                .size(34.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(TileBg),
        )
        Text(
            row.name.orEmpty(),
            modifier = Modifier.weight(1f),
            color = if (row.hasStream) Color.White else Color(0xFF54626F),
            fontSize = 14.sp,
            fontWeight = if (!selected && !focused) FontWeight.Normal else FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        if (selected) {
            Icon(
                Icons.Rounded.PlayArrow,
                contentDescription = "Now playing",
                modifier = Modifier.size(18.dp),
                tint = Accent,
            )
        }
    }
}

/**
 * When nothing is typed, the pad shows the current channel's number dimmed, or a dash if nothing
 * is tuned. Keys 1 to 9 are laid out in three rows, followed by backspace, 0 and Go. Go is
 * disabled while the input is empty. All edits go through the callbacks; the pad keeps no state of
 * its own.
 */
@Composable
private fun NumberPad(
    numInput: String,
    currentNumber: Int?,
    onDigit: (Char) -> Unit,
    onDelete: () -> Unit,
    onGo: () -> Unit,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(18.dp))
            .background(Color(0xF00C1218))
            .border(1.dp, Color(0xFF223140), RoundedCornerShape(18.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // For example, with an empty input and channel 5 playing, it shows a dimmed "5" labelled
        // "Current channel"; once 1 is typed it shows "1" at full colour.
        val shown = numInput.ifEmpty { currentNumber?.toString() ?: "—" }
        Text(
            shown,
            color = if (numInput.isEmpty()) Accent.copy(alpha = .4f) else Accent,
            fontSize = 40.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            if (numInput.isEmpty() && currentNumber != null) "Current channel" else "Enter channel number",
            color = CardMuted,
            fontSize = 12.sp,
        )

        Spacer(Modifier.height(12.dp))
        val rows = listOf(listOf('1', '2', '3'), listOf('4', '5', '6'), listOf('7', '8', '9'))
        for (r in rows) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (c in r) PadKey(c.toString(), onClick = { onDigit(c) })
            }
            Spacer(Modifier.height(8.dp))
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PadKey(icon = Icons.Rounded.Backspace, onClick = onDelete)
            PadKey("0", onClick = { onDigit('0') })
            Box(
                modifier = Modifier
                    .size(58.dp, 52.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Accent)
                    .clickable(enabled = numInput.isNotEmpty(), onClick = onGo),
                contentAlignment = Alignment.Center
            ) {
                Text("Go", color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        }
        Spacer(Modifier.height(10.dp))
        Text(
            "Close",
            modifier = Modifier.clickable { onClose() }.padding(4.dp),
            color = CardMuted,
            fontSize = 13.sp,
        )
    }
}

/**
 * Compact card with the row's number, logo and name. The LIVE badge is shown for every row.
 */
@Composable
private fun ChannelInfoCard(row: TvChannelRow) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(14.dp))
            .background(CardBg)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(row.number.toString(), color = Accent, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        AsyncImage(
            model = row.logo,
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(TileBg),
        )
        Text(row.name.orEmpty(), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Text("● LIVE", color = Color(0xFFFF4D4D), fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}
