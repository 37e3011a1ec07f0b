/*
 * Wraps one channel with its links as a numbered row; name and logo read straight from the
 * channel, and hasStream needs a non-blank link URL.
 */
package com.weldetor.tv.tvmode

import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks

data class TvChannelRow(
    val number: Int,
    val channel: ChannelWithLinks,
    val categoryTitle: String?,
) {
    val name: String? get() = channel.channel.name
    val logo: String? get() = channel.channel.logo
    val hasStream: Boolean get() = channel.links.any { it.url.isNotBlank() }
}
