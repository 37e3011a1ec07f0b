package com.weldetor.tv.leagues

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import com.weldetor.tv.auth.AuthBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamProfileSheet(
    teamExtId: Int,
    name: String,
    logo: String,
    sportName: String = "Football",
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit = {},
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val vm: ProfileVm = viewModel()
    val payload by vm.repo.team.collectAsState()
    val loading by vm.repo.teamLoading.collectAsState()
    val fixtures by vm.repo.fixtures.collectAsState()
    val fixturesLoading by vm.repo.fixturesLoading.collectAsState()
    val favs by vm.favoriteKeys.collectAsState()
    val teamNotifMap by vm.teamNotif.collectAsState()
    // Favourites are stored as "teamext:<id>". Ids of zero or below never count as favourite.
    val isFav = teamExtId > 0 && favs.contains("teamext:$teamExtId")
    var tab by remember { mutableStateOf(TeamTab.OVERVIEW) }
    var showFifaSheet by remember { mutableStateOf(false) }
    var showNotifSheet by remember { mutableStateOf(false) }
    val signedIn by vm.signedIn.collectAsState()
    var pendingAfterAuth by remember { mutableStateOf<(() -> Unit)?>(null) }

    val isFootball = sportName.equals("Football", ignoreCase = true)
    // Keyed on id and sport, so switching team clears the previous payload and fixtures before any
    // load. Non-football sports or ids of zero or below end with both cleared.
    LaunchedEffect(teamExtId, isFootball) {
        vm.repo.clearTeam()
        vm.repo.clearFixtures()
        if (isFootball && teamExtId > 0) {
            // The season passed is the current calendar year in the device's default time zone.
            val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
            vm.repo.loadTeam(teamExtId, 0, year)
            vm.repo.loadFixtures(teamExtId)
        }
    }

    // Team data is cleared before the caller's dismiss so a reopened sheet starts empty.
    ModalBottomSheet(
        onDismissRequest = {
            vm.repo.clearTeam()
            onDismiss()
        },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Color(0xFF0D1F0D),
    ) {
        TeamProfileHeader(payload, tab, isFav, onSelect)
    }

    if (showFifaSheet) {
        // Only shown once the payload carries a FIFA rank.
        payload?.fifaRank?.let { fr ->
            FifaRankingSheet(
                gender = fr.gender,
                position = fr.position,
                onDismiss = { showFifaSheet = false },
            )
        }
    }

    if (showNotifSheet && teamExtId > 0) {
        val current = teamNotifMap[teamExtId] ?: emptyList()
        // A missing map entry means no notification types are selected. Any sport other than
        // football is treated as basketball.
        NotificationSheet(
            currentTypes = current,
            basketball = !sportName.equals("Football", ignoreCase = true),
            onToggled = { types -> vm.setTeamNotif(teamExtId, types) },
            onDismiss = { showNotifSheet = false },
        )
    }

    // A non-null callback opens the auth sheet. It runs only after sign-in, and dismissing
    // discards it.
    pendingAfterAuth?.let { cb ->
        AuthBottomSheet(
            teamName = name,
            onDismiss = { pendingAfterAuth = null },
            onSignedIn = { pendingAfterAuth = null; cb() },
        )
    }

}

@Composable
private fun TeamProfileHeader(
    payload: TeamProfilePayload?,
    tab: TeamTab,
    isFav: Boolean,
    onSelect: (Int) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column {
            if (payload != null) TeamOverview(
                row = payload.row,
                payload = payload,
                isFav = isFav,
                fixtures = emptyList(),
                fixturesLoading = emptyList(),
            )
        }
    }
}

@Composable
private fun TeamSquadList(players: List<SquadPlayer>, onPlayerClick: (SquadPlayer) -> Unit) {
    // Blank positions are collected under "Other"
    val byPosition = players.groupBy { player ->
        val position = player.position
        if (position.isBlank()) "Other" else position
    }
    // Fixed display order. A group whose key is not in this list is not rendered.
    val order = listOf("Goalkeeper", "Defender", "Midfielder", "Attacker", "Other")
    LazyColumn(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.85f)) {
        order.forEach { position ->
            val group = byPosition[position].orEmpty()
            // Empty groups get no header.
            if (group.isNotEmpty()) {
                item { Text(position) }
                items(group) { player ->
                    Text(player.name, modifier = Modifier.clickable { onPlayerClick(player) })
                }
            }
        }
    }
}
