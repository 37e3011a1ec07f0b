/*
 * Builds one channel card: the first link's URL serves as the channel's identity for the favourite
 * check, the recent list and the favourite toggle, and play and favourite actions are wired to it.
 */
package com.weldetor.tv.ui.tv

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel

@Composable
internal fun LazyItemScope.LinkRowItemContent(
    items: List<ChannelWithLinks>,
    index: Int,
    context: Context,
    viewModel: ChannelTabViewModel,
    favourites: State<Collection<String>>,
) {
    val links = items[index]
    val entity = links.links.firstOrNull()
    // A channel with no links gets an empty URL, which both actions treat as nothing to record.
    val url = entity?.url ?: ""
    // An empty URL is never shown as a favourite, even if the favourites set contains an empty
    // string.
    val isFav = if (url.isNotEmpty()) favourites.value.contains(url) else false

    val onPlay = ChannelPlayAction(context, links, url, viewModel)

    val onFav = ChannelFavouriteAction(url, viewModel)

    TvChannelCard(
        links,
        isFav,
        onPlay,
        onFav
    )
}
