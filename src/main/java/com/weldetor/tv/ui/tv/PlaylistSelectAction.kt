/*
 * Click handler that stores the playlist in the shared selection state, which
 * PlaylistRowItemContent reads to mark the chip, and tells the view model to drop the chosen
 * category.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.runtime.MutableState
import com.weldetor.tv.core.model.NetworkPlaylist
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel
import kotlin.jvm.functions.Function0

internal class PlaylistSelectAction(
    private val playlist: NetworkPlaylist,
    private val viewModel: ChannelTabViewModel,
    private val selectedPlaylist: MutableState<NetworkPlaylist?>,
) : Function0<Unit> {
    override fun invoke() {
        selectedPlaylist.value = playlist
        viewModel.clearCategory()
    }
}
