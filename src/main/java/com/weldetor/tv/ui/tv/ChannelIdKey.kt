/*
 * Gives each channel's database id as its key in a lazy list, so a card keeps its identity across
 * updates.
 */
package com.weldetor.tv.ui.tv

import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import kotlin.jvm.functions.Function1

internal object ChannelIdKey : Function1<ChannelWithLinks, Any> {
    override fun invoke(channel: ChannelWithLinks): Any {
        return channel.channel.id
    }
}
