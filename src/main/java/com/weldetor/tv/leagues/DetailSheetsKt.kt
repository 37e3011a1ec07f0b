package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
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
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.weldetor.tv.R
import com.weldetor.tv.auth.AuthBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerDetailSheet(
    playerId: Int,
    leader: PlayerLeader? = null,
    leaders: LeagueLeaders? = null,
    fallbackName: String = "",
    fallbackPhoto: String = "",
    sport: String = "Football",
    onDismiss: () -> Unit,
) {
    // Opens straight to full height with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val vm: ProfileVm = viewModel()
    val playerPayload by vm.repo.player.collectAsState()
    val playerLoading by vm.repo.playerLoading.collectAsState()
    val favoriteKeys by vm.favoriteKeys.collectAsState()
    val signedIn by vm.signedIn.collectAsState()
    // While non-null, the auth sheet is shown; the lambda is the action to run after sign-in.
    var pendingAction by remember { mutableStateOf<(() -> Unit)?>(null) }
    var selectedTab by remember { mutableStateOf(PlayerTab.STATS) }

    // Keyed on id and season so a new player or season refetches. The payload is cleared first so
    // the previous player's data never shows under the new header. Ids of zero or below skip the
    // fetch, leaving only the fallback header.
    LaunchedEffect(playerId, leaders?.season) {
        vm.repo.clearPlayer()
        if (playerId > 0) {
            // A missing or non-positive season falls back to the current calendar year.
            val season = leaders?.season?.takeIf { it > 0 }
                ?: java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
            vm.repo.loadPlayer(playerId, season)
        }
    }

    val profile = playerPayload?.profile
    // Blank values count as missing: fetched profile first, then leader, then the caller's
    // fallback, ending at an empty string.
    val name = profile?.name?.takeIf { it.isNotBlank() }
        ?: leader?.name?.takeIf { it.isNotBlank() }
        ?: fallbackName.takeIf { it.isNotBlank() }
        ?: ""
    val photo = profile?.photo?.takeIf { it.isNotBlank() }
        ?: leader?.photo?.takeIf { it.isNotBlank() }
        ?: fallbackPhoto.takeIf { it.isNotBlank() }
        ?: ""
    // Favorites are matched by the "player:<id>" key, so id-less players never show as followed
    // here.
    val isFollowed = ("player:$playerId") in favoriteKeys

    val notifEnabled by vm.playerNotif.collectAsState()
    val followedTypes = notifEnabled[playerId] ?: emptyList()
    var showNotif by remember { mutableStateOf(false) }

    ModalBottomSheet(
        onDismissRequest = {
            vm.repo.clearPlayer()
            onDismiss()
        },
        modifier = C.e_2.h(Modifier),
        sheetState = sheetState,
        containerColor = Color(0xFF0D1F0D),
    ) {
        PlayerDetailSheetBody(
            playerPayload = playerPayload,
            leader = leader,
            profile = profile,
            photo = photo,
            name = name,
            sport = sport,
            isFollowed = isFollowed,
            signedIn = signedIn,
            vm = vm,
            playerId = playerId,
            playerLoading = playerLoading,
            followedTypes = followedTypes,
            onSetShowNotif = { showNotif = it },
            onSetPendingAction = { pendingAction = it },
            selectedTab = selectedTab,
            onSelectTab = { selectedTab = it },
        )
    }

    // Notification type picker for this player; confirming saves the chosen types.
    if (showNotif && playerId > 0) {
        // Read again when the picker opens so it starts from the currently saved types.
        val stored = notifEnabled[playerId] ?: emptyList()
        NotificationSheet(
            stored,
            false,
            { types ->
                vm.setPlayerNotif(playerId, types, name, photo, sport)
            },
            { showNotif = false },
            true,
        )
    }

    // Gated follow → hand off to the auth sheet, resume on sign-in.
    pendingAction?.let { pending ->
        AuthBottomSheet(
            name,
            { pendingAction = null },
            {
                // Cleared before running so the auth sheet leaves composition and the action runs
                // only once.
                pendingAction = null
                pending()
            },
        )
    }
}

@Composable
private fun PlayerDetailSheetBody(
    playerPayload: PlayerProfilePayload?,
    leader: PlayerLeader?,
    profile: PlayerProfile?,
    photo: String,
    name: String,
    sport: String,
    isFollowed: Boolean,
    signedIn: Boolean,
    vm: ProfileVm,
    playerId: Int,
    playerLoading: Boolean,
    followedTypes: List<String>,
    onSetShowNotif: (Boolean) -> Unit,
    onSetPendingAction: ((() -> Unit)?) -> Unit,
    selectedTab: PlayerTab,
    onSelectTab: (PlayerTab) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // Weight lets the list take the sheet's remaining height so it scrolls instead of
        // overflowing.
        LazyColumn(Modifier.weight(1f),
            contentPadding = PaddingValues(PaddingTokens.Medium)) {
            // Header: photo + name + follow button
            item {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(getPlayerPhotoUrl(photo))
                            .crossfade(true)
                            .build(),
                        contentDescription = name,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(AppIcon.Avatar).clip(CircleShape).background(Color(Colors.Surface)),
                        error = ColorPainter(Color(Colors.Surface)),
                        placeholder = ColorPainter(Color(Colors.Surface)),
                    )
                    androidx.compose.foundation.layout.Spacer(Modifier.width(SpacingTokens.Medium))
                    Column(Modifier.weight(1f)) {
                        Text(name, style = TextStyle(fontSize = TypeScale.Type.Title, fontWeight = FontWeight.Black, color = Color(Colors.TextPrimary)))
                        profile?.position?.let {
                            Text(it, style = TextStyle(fontSize = TypeScale.Type.BodySmall, color = Color(Colors.TextSecondary)))
                        }
                    }
                    FollowButton(
                        isFollowed = isFollowed,
                        onClick = {
                            if (signedIn) {
                                // Players without an id fall back to a name-only favorite.
                                if (playerId > 0) vm.togglePlayerFavorite(playerId, name, photo, sport)
                                else vm.toggleFavorite(FavoriteType.PLAYER, name)
                                // Makes this branch Unit-typed like the else branch.
                                Unit
                            } else onSetPendingAction { if (playerId > 0) vm.togglePlayerFavorite(playerId, name, photo, sport) }
                        },
                    )
                    // Notification settings exist only for followed players of a signed-in user;
                    // the bell is highlighted once any type is saved.
                    if (isFollowed && signedIn) {
                        androidx.compose.foundation.layout.Spacer(Modifier.width(SpacingTokens.XSmall))
                        PillButton(icon = R.drawable.ic_bell, label = "Notifications", onClick = { onSetShowNotif(true) }, active = followedTypes.isNotEmpty())
                    }
                }
            }
            // Sticky tab bar
            item {
                StickyTabBar(
                    selected = selectedTab,
                    onSelect = onSelectTab,
                )
            }
            // Show loading during player fetch
            if (playerLoading) {
                item {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(PaddingTokens.Huge),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            color = Color(Colors.Accent),
                            strokeWidth = 3.dp,
                            modifier = Modifier.size(AppIcon.Loader),
                        )
                    }
                }
            } else {
                // A finished load with no payload, including ids that were never fetched, shows
                // the empty state.
                if (playerPayload == null) {
                    item { EmptyState(R.drawable.ic_list, Strings.NoMatchesYet, Strings.SeasonNext) }
                } else {
                    when (selectedTab) {
                        PlayerTab.STATS -> playerStatsTab(playerPayload, leader)
                        PlayerTab.INFO -> playerInfoTab(leader, profile, playerPayload)
                        PlayerTab.ALL_TIME -> playerAllTimeTab(playerPayload)
                    }
                }
            }
            item {
                AttributionFooter(
                    showApiFootball = playerPayload?.let { it.profile != null || it.stats.isNotEmpty() } == true,
                )
            }
        }
    }
}
