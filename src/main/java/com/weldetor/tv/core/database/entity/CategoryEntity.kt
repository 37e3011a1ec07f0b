/*
 * Room row for the category table.
 */
package com.weldetor.tv.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ids are supplied by callers, not generated; channelCount defaults to 0.
 */
@Entity(tableName = "category")
data class CategoryEntity(
    @PrimaryKey(autoGenerate = false) val id: Int,
    val position: Int,
    val title: String,
    val logo: String,
    val channelCount: Int = 0
)
