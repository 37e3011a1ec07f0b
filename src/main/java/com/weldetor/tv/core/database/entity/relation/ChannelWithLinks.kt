package com.weldetor.tv.core.database.entity.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.weldetor.tv.core.database.entity.ChannelEntity
import com.weldetor.tv.core.database.entity.LinkEntity

/** A channel with its streams: the link rows with isLive = 0 whose categoryId is the channel id. */
data class ChannelWithLinks(
    @Embedded val channel: ChannelEntity,
    @Relation(parentColumn = "id", entityColumn = "categoryId") val links: List<LinkEntity>,
)
