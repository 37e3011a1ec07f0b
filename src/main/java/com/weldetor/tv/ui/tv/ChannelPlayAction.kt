/*
 * Click handler that plays a channel: it opens the player with all of the channel's links through
 * navigateToPlayerWithAd, then records the channel's URL as recent.
 */
package com.weldetor.tv.ui.tv

import android.content.Context
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel
import com.weldetor.tv.util.navigateToPlayerWithAd
import kotlin.jvm.functions.Function0

internal class ChannelPlayAction(
    private val context: Context,
    private val channel: ChannelWithLinks,
    private val chUrl: String,
    private val viewModel: ChannelTabViewModel,
) : Function0<Unit> {
    override fun invoke() {
        context.navigateToPlayerWithAd(channel.links)
        // Channels without a link have an empty URL and are never added to the recent list.
        if (chUrl.isNotEmpty()) viewModel.addToRecent(chUrl)
    }
}
