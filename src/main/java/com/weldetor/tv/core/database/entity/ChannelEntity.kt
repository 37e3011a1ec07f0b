/*
 * Room row for the channel table, keyed per category.
 */
package com.weldetor.tv.core.database.entity

import androidx.annotation.NonNull
import androidx.room.Entity

/**
 * Composite key (categoryId, id): a channel id can repeat under different categories.
 */
@Entity(
    tableName = "channel",
    primaryKeys = ["categoryId", "id"]
)
data class ChannelEntity(
    @NonNull val categoryId: Int,
    @NonNull val id: Int,
    val position: Int,
    val name: String,
    val logo: String = ""
)
