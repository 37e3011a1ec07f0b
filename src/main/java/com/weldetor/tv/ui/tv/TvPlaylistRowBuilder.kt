/*
 * Builds one horizontal lazy row of channel cards. It registers row.size items with the list scope
 * and passes no keys. Content types come from TvPlaylistRowNoContentType through an index adapter,
 * and TvPlaylistRowItemContent draws each card.
 */
package com.weldetor.tv.ui.tv

import Z.V0_2
import D.LazyListScope
import android.content.Context
import com.weldetor.tv.core.model.M3uChannel
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel

internal class TvPlaylistRowBuilder(
    private val row: List<M3uChannel>,
    private val context: Context,
    private val viewModel: PlaylistDetailViewModel,
    private val favourites: V0_2
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        // The content-type adapter and the item content get the same row list, so count and
        // indexes line up. Because key is null, items are identified by position.
        lazyRow.items(
            count = row.size,
            key = null,
            contentType = TvPlaylistRowContentTypeLambda(
                contentType = TvPlaylistRowNoContentType,
                items = row
            ),
            itemContent = TvPlaylistRowItemContent(
                items = row,
                context = context,
                viewModel = viewModel,
                favourites = favourites
            )
        )
    }
}
