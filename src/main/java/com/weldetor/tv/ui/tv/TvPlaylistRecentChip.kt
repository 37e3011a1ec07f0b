/*
 * Renders the recent chip. It reads a count from recentCount and is selected when the current
 * group equals "__RECENT__". On click it sets that same key on the view model, so both strings
 * must stay identical for the chip to show as selected.
 */
package com.weldetor.tv.ui.tv

import Z.V0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel
import s0.Color

internal class TvPlaylistRecentChip(
    private val viewModel: PlaylistDetailViewModel,
    private val recentCount: V0_2,
    private val selectedGroup: V0_2
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        val count = recentCountOf(recentCount)
        val isRecent = selectedGroupOf(selectedGroup) == "__RECENT__"

        val onClick = { selectRecentGroup(viewModel) }

        // Passes its own colour argument, as the favourites chip does.
        TvGroupChip("Recent", count, isRecent, onClick, Color(0xFF4CAF50))
    }

    private companion object {

        private fun selectRecentGroup(model: PlaylistDetailViewModel) {
            model.setGroup("__RECENT__")
        }
    }
}
