/*
 * Draws one playlist chip with its name and logo, marked as selected when its id matches the
 * shared selected playlist; a click selects it and clears the category.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.weldetor.tv.core.model.NetworkPlaylist
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel

@Composable
private fun LazyItemScope.PlaylistRowItemContent(
    items: List<NetworkPlaylist>,
    index: Int,
    viewModel: ChannelTabViewModel,
    selectedPlaylist: MutableState<NetworkPlaylist?>,
) {
    val playlist = items[index]
    val name = playlist.name
    val logo = playlist.logo
    // With nothing selected the left side is null, so no chip is marked selected unless a
    // playlist's id is itself null.
    val isSelected = selectedPlaylist.value?.id == playlist.id
    val onClick = PlaylistSelectAction(playlist, viewModel, selectedPlaylist)
    TvSelectorChip(
        name,
        logo,
        isSelected,
        onClick
    )
}
