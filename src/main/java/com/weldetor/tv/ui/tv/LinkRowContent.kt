/*
 * Fills a horizontal lazy row with one channel card per channel, handing each card the context,
 * view model and favourites state it needs to play and mark channels.
 */
package com.weldetor.tv.ui.tv

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel
import kotlin.jvm.functions.Function1

private class LinkRowContent(
    private val row: List<ChannelWithLinks>,
    private val context: Context,
    private val viewModel: ChannelTabViewModel,
    private val favourites: State<Collection<String>>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        `$this$LazyRow`: LazyListScope
    ) {
        // Keys come from channel ids, and Compose rejects duplicate keys, so ids must be unique
        // within the row; the content type is null for every item, so all cards count as one kind.
        `$this$LazyRow`.items(
            count = row.size,
            key = ItemsKeyLookup(ChannelIdKey, row),
            contentType = ItemsContentTypeLookup(ItemsDefaultKey, row),
            itemContent = { index -> LinkRowItemContent(row, index, context, viewModel, favourites) }
        )
    }
}
