/*
 * Room access to the channel table; each read also loads every channel's link rows through
 * ChannelWithLinks, and @Transaction keeps that two-query read consistent.
 */
package com.weldetor.tv.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.weldetor.tv.core.database.entity.ChannelEntity
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import kotlinx.coroutines.flow.Flow

@Dao
interface ChannelDao {

    @Transaction
    @Query("SELECT * FROM channel ORDER BY name ASC")
    fun getAll(): List<ChannelWithLinks>

    @Transaction
    @Query("SELECT * FROM channel ORDER BY name ASC")
    fun getAllFlow(): Flow<List<ChannelWithLinks>>

    /**
     * Unordered, unlike the two name-sorted reads, and blocking, so ChannelRepositoryImpl calls it
     * inside a flow on the IO dispatcher.
     */
    @Transaction
    @Query("SELECT * FROM channel WHERE categoryId = :categoryId")
    fun getChannelList(categoryId: Int): List<ChannelWithLinks>

    @Upsert
    suspend fun upstartChannels(channels: List<ChannelEntity>)

    @Delete
    suspend fun deleteLive(channel: ChannelEntity)

    @Query("Delete FROM Channel")
    suspend fun deleteAll()
}
