/*
 * Click handler bound to one group name; invoking it sets that name as the current group on the
 * view model.
 */
package com.weldetor.tv.ui.tv

import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel

internal class TvPlaylistGroupSelect(
    private val viewModel: PlaylistDetailViewModel,
    private val group: String
) : () -> Unit {

    override fun invoke() {
        viewModel.setGroup(group)
    }
}
