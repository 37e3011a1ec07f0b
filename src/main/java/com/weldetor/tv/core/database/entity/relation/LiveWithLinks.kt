package com.weldetor.tv.core.database.entity.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.core.database.entity.LiveEntity

/** A match with its links: the link rows with isLive = 1 whose categoryId is the match id. */
data class LiveWithLinks(
    @Embedded val live: LiveEntity,
    @Relation(parentColumn = "id", entityColumn = "categoryId") val links: List<LinkEntity>,
)
