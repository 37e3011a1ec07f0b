/*
 * Renders the leading "All" group chip in a lazy list. It reads a count and the current group from
 * two V0_2 holders, marks itself selected only when no group is chosen, and on click clears the
 * group through the view model.
 */
package com.weldetor.tv.ui.tv

import Z.V0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel

internal class TvPlaylistAllChip(
    private val viewModel: PlaylistDetailViewModel,
    private val totalCount: V0_2,
    private val selectedGroup: V0_2
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        val count = totalCountOf(totalCount)
        val isAll = selectedGroupOf(selectedGroup) == null

        val onClick = { clearGroup(viewModel) }

        TvGroupChip("All", count, isAll, onClick)
    }

    private companion object {

        private fun clearGroup(model: PlaylistDetailViewModel) {
            // Passing null is what makes isAll true on the next read of the selected group.
            model.setGroup(null)
        }
    }
}
