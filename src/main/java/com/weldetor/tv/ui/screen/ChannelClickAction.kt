/*
 * Zero-argument callback that, when invoked, opens the player with all of the held channel's links
 * through navigateToPlayerWithAd.
 */
package com.weldetor.tv.ui.screen

import android.content.Context
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import com.weldetor.tv.util.navigateToPlayerWithAd

private class ChannelClickAction(
    private val context: Context,
    private val ch: ChannelWithLinks,
) : () -> Unit {
    override fun invoke() = context.navigateToPlayerWithAd(ch.links)
}
