/*
 * Builds the top-bar actions of the playlist detail screen: a sort button with its dropdown, a
 * grid/list toggle, and a refresh control that becomes a spinner while a refresh runs. These
 * controls are emitted side by side into the caller's layout. The sort menu's open flag lives in
 * the caller-owned showSortMenu, and both the button and the menu's dismiss handler write to it.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel
import com.weldetor.tv.ui.viewnodel.ViewMode

@Composable
internal fun PlaylistDetailTopBarContent(
    state: PlaylistDetailState,
    viewModel: PlaylistDetailViewModel,
    m3uUrl: String,
    showSortMenu: MutableState<Boolean>
) {
    Box {
    IconButton (
        onClick = { showSortMenu.value = true }
    ) {
    Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = "Sort")
    }
        // Sort dropdown
        DropdownMenu(
            expanded = showSortMenu.value,
            onDismissRequest = { showSortMenu.value = false }
        ) {
            sortMenuContent(viewModel, state.sortOrder, showSortMenu)
        }
    }
    // View toggle
    IconButton (
        onClick = { viewModel.toggleViewMode() },
    ) {
        Icon(
            imageVector = if (state.viewMode == ViewMode.GRID) Icons.Filled.ViewList else Icons.Filled.GridView,
            contentDescription = "Toggle view",
        )
    }
    // Refresh
    if (state.isRefreshing) {
        // While a refresh runs, the button is swapped for the spinner, so refresh cannot be tapped
        // again until isRefreshing clears. The 12dp spacer keeps a gap after the small spinner.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp).padding(2.dp),
            color = Color.White,
            strokeWidth = 2.dp
        )
        Spacer(Modifier.width(12.dp))
    } else {
    IconButton (
        onClick = { viewModel.refresh(m3uUrl) },
    ) {
        Text("Refresh")
    }
    }
}
