/*
 * Room row for the live table, holding two teams, tournament, timing and display fields.
 */
package com.weldetor.tv.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * startTime and endTime default to epoch milliseconds read when the object is built, so an omitted
 * pair is nearly equal; contentType defaults to "match" and isPinned to 0.
 */
@Entity(tableName = "live")
data class LiveEntity(
    @PrimaryKey(autoGenerate = false) val id: Int,
    val published: Int,
    val teamALogo: String,
    val teamAName: String,
    val teamAExtId: Int = 0,
    val teamBLogo: String,
    val teamBName: String,
    val teamBExtId: Int = 0,
    val tournamentName: String,
    val type: String,
    val startTime: Long = System.currentTimeMillis(),
    val endTime: Long = System.currentTimeMillis(),
    val isPinned: Int = 0,
    val status: String = "",
    val tournamentLogo: String = "",
    val matchType: String = "",
    val contentType: String = "match",
    val eventName: String = "",
    val eventBannerImage: String = ""
)
