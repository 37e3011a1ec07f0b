/*
 * Turns a flat list of playlist entries into the index-based item content of a lazy list: each
 * entry must itself be a List, or the cast throws, and becomes a 12 dp spaced LazyRow filled by
 * playlistItemAction.
 */
package com.weldetor.tv.ui.tv

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel

// Each playlist item is a row of entries, shown as a horizontal lazy row.
private fun tvPlaylistItemContent(
    items: List<Any?>,
    favouritesDelegate: MutableFloatState,
    context: Context,
    viewModel: PlaylistDetailViewModel
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index] as List<*>
    val action: LazyListScope.() -> Unit = remember(item, favouritesDelegate, context, viewModel) {
        // Remembered on all four inputs, so the row builder is rebuilt only when one of them
        // changes, not on every recomposition.
        playlistItemAction(item, context, viewModel, favouritesDelegate)
    }
    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp), content = action)
}
