/*
 * Draws a 32 dp icon button whose click sets the view model's search query to an empty string. Its
 * icon content is ComposableSingletonsTvChannelScreenKt.lambda2.
 */
package com.weldetor.tv.ui.tv

import V.IconButton
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel
import l0.Modifier

internal class TvPlaylistSearchClear(
    private val viewModel: PlaylistDetailViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Unlike the remembered handler in TvPlaylistGroupItemContent, this lambda is rebuilt on
        // every recomposition.
        val onClear = { clearSearchQuery(viewModel) }

        IconButton(
            onClick = onClear,
            modifier = Modifier.size(32.dp),
            content = ComposableSingletonsTvChannelScreenKt.lambda2
        )
    }

    private companion object {

        private fun clearSearchQuery(model: PlaylistDetailViewModel) {
            model.setSearchQuery("")
        }
    }
}
