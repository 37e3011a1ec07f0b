/*
 * Draws one channel card from a list item cast to M3uChannel. Favourite state is checked by URL
 * against the collection returned from favouriteUrls(favourites). Click and favourite actions go
 * to openM3uChannel and toggleFavourite.
 */
package com.weldetor.tv.ui.tv

import Z.V0_2
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldetor.tv.core.model.M3uChannel
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel

class TvPlaylistRowItemContent(
    private val items: List<Any?>,
    private val context: Context,
    private val viewModel: PlaylistDetailViewModel,
    private val favourites: V0_2
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        val channel = items[index] as M3uChannel
        val hasUrl = channel.url.isNotEmpty()
        // An empty URL is never shown as a favourite, and short-circuiting skips the lookup in
        // that case.
        val isFavourite = hasUrl && channel.url in favouriteUrls(favourites)

        val onClick = { openM3uChannel(context, channel, viewModel) }
        // toggleFavourite receives hasUrl together with the channel and view model.
        val onFavourite = { toggleFavourite(hasUrl, viewModel, channel) }

        TvM3uChannelCard(channel, isFavourite, onClick, onFavourite)
    }
}
