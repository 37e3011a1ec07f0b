/*
 * Renders the favourites chip. It reads a count from favCount and is selected when the current
 * group equals "__FAV__". On click it sets that same key on the view model, so the compared string
 * and the set string must stay identical.
 */
package com.weldetor.tv.ui.tv

import Z.V0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel
import s0.Color

internal class TvPlaylistFavouriteChip(
    private val viewModel: PlaylistDetailViewModel,
    private val favCount: V0_2,
    private val selectedGroup: V0_2
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        val count = favCountOf(favCount)
        val isFav = selectedGroupOf(selectedGroup) == "__FAV__"

        val onClick = { selectFavouriteGroup(viewModel) }

        // Unlike the All chip, this passes an extra colour argument to TvGroupChip.
        TvGroupChip("♥ Fav", count, isFav, onClick, Color(0xFFFF4444))
    }

    private companion object {

        private fun selectFavouriteGroup(model: PlaylistDetailViewModel) {
            model.setGroup("__FAV__")
        }
    }
}
