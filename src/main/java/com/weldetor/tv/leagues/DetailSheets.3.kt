package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationSheet(
    current: List<String>,
    cricket: Boolean,
    onSave: (List<String>) -> Unit,
    onDismiss: () -> Unit,
    player: Boolean = false,
    team: Boolean = false,
) {
    // Each option: label, key, whether it is on by default.
    val options = when {
        // Order matters: `team` wins over `cricket`, and `cricket` over `player`. Only the team
        // list has every option off by default.
        team -> listOf(
            Triple("Match started", "started", false),
            Triple("Half time", "ht", false),
            Triple("Full time", "ft", false),
            Triple("Goals", "goal", false),
            Triple("Red cards", "red", false),
            Triple("Missed penalty", "penmiss", false),
            Triple("Lineup", "lineup", false),
            Triple("Match reminder", "prematch", false),
        )
        cricket -> listOf(
            Triple("Match started", "started", true),
            Triple("Wicket", "wicket", true),
            Triple("Match end", "ft", true),
        )
        player -> listOf(
            Triple("Goal", "pgoal", true),
            Triple("Assist", "passist", true),
            Triple("Player of the Match", "prating", true),
            Triple("Card (yellow/red)", "pcard", true),
            Triple("Penalty missed", "ppenmiss", true),
            Triple("Subbed on / off", "psub", true),
            Triple("In the lineup", "plineup", true),
        )
        else -> listOf(
            Triple("Match started", "started", true),
            Triple("Goals", "goal", true),
            Triple("Red cards", "red", true),
            Triple("Full time", "ft", true),
            Triple("Match reminder", "prematch", true),
            Triple("Second half", "secondhalf", true),
            Triple("Lineup", "lineup", true),
            Triple("Penalty missed", "penmiss", true),
            Triple("Half time", "ht", true),
            Triple("Yellow cards", "yellow", false),
            Triple("Substitutions", "sub", false)
        )
    }
    // Keep only the saved keys that this sheet offers.
    val knownKeys = remember(options) { options.map { it.second }.toSet() }
    // For example, with current = ["goal", "wicket"] and the default soccer list, this gives
    // ["goal"].
    val sanitized = remember(current, knownKeys) {
        current.filter { it in knownKeys }
    }
    // Reads the raw `current`, not `sanitized`, so saved keys this sheet does not offer still
    // start the sheet enabled. Computed once; later changes to `current` do not reset it.
    var enabled by remember {
        mutableStateOf(current.isNotEmpty())
    }
    // Without a usable saved selection, start from the options that are on by default.
    val localSelected = remember {
        // Built only on first composition. Later changes to `current` or `options` do not reset
        // the user's in-progress selection.
        SnapshotStateList<String>().apply {
            addAll(
                if (sanitized.isEmpty())
                    options.filter { it.third }.map { it.second }
                else
                    sanitized
            )
        }
    }
    // The sheet opens fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.navigationBarsPadding(),
        sheetState = sheetState,
        containerColor = Color(0xFF0D1F0D),
    ) {
        NotificationSheetContent(
            options = options,
            localSelected = localSelected,
            enabled = enabled,
            setEnabled = { enabled = it },
            onSave = onSave,
            onDismiss = onDismiss,
        )
    }
}

@Composable
private fun PlayerCareerTab(
    careers: List<CareerTeam>, transfers: List<Transfer>,
    empty: Boolean
) {
    // With no careers and no transfers, `empty` chooses between a spinner and the "No career data"
    // message.
    if (careers.isEmpty() && transfers.isEmpty()) {
        Box(Modifier.fillMaxWidth().padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
            if (empty) CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color(0xFF22C10C),
                strokeWidth = 2.dp
            )
            else Text(
                "No career data", color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp
            )
        }
        return
    }
    // Limits the list to 78% of the available height.
    LazyColumn(Modifier.fillMaxWidth().fillMaxHeight(0.78f)) {
        // Each heading is added only when its section has rows, so an empty section shows no
        // heading.
        if (careers.isNotEmpty()) {
            item { Text("Career") }
            items(careers) { CareerTeamRow(it) }
        }
        if (transfers.isNotEmpty()) {
            item { Text("Transfers") }
            items(transfers) { TransferRow(it) }
        }
    }
}
