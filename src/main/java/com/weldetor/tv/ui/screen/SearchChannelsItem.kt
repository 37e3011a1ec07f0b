/*
 * Supplies the content of each row in a lazy list of channel search results, drawing the channel
 * at that index as a ChannelResultCard with its own click action.
 */
package com.weldetor.tv.ui.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks

// Lambda for list item layout - receives LazyItemScope as receiver
internal class SearchChannelsItem(private val items: List<ChannelWithLinks>, private val context: Context) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val channel = items[index]
        // This is rebuilt only when the context or channel changes, not on every recomposition.
        val clickAction = remember(context, channel) { ChannelResultClickAction(context, channel) }
        ChannelResultCard(channel, clickAction)
    }
}
