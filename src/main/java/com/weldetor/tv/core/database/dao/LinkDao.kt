/*
 * Declares the Room reads and writes for the link table, where channel and match links share rows
 * split by isLive. Each Flow read runs again when the table changes, and the grouped deletes clear
 * one kind without touching the other.
 */
package com.weldetor.tv.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import com.weldetor.tv.core.database.entity.LinkEntity
import kotlinx.coroutines.flow.Flow

/**
 * Access to link rows. isLive = 1 marks a match's links, isLive = 0 a channel's. Flow methods
 * return observable streams, the others are suspending writes.
 */
@Dao
interface LinkDao {
  @Query("SELECT * FROM link WHERE isLive = 0 ORDER BY position ASC")
  fun getLink(): Flow<List<LinkEntity>>

  @Query("SELECT * FROM link WHERE isLive = 1 ORDER BY position ASC")
  fun getLive(): Flow<List<LinkEntity>>

  /**
   * Matches on url alone, so it can return channel and match links together.
   */
  @Query("SELECT * FROM link WHERE url = :url")
  fun getLink(url: String): Flow<List<LinkEntity>>

  /**
   * Emits null while no row has this id.
   */
  @Query("SELECT * FROM link WHERE id = :id LIMIT 1")
  fun getSingleLink(id: Int): Flow<LinkEntity?>

  @Upsert
  suspend fun upsertLink(links: List<LinkEntity>)

  @Delete
  suspend fun deleteLive(live: LinkEntity)

  @Query("DELETE FROM link WHERE isLive = 0")
  suspend fun deleteChannelLinks()

  @Query("DELETE FROM link WHERE isLive = 1")
  suspend fun deleteLiveLinks()

  @Query("DELETE FROM link")
  suspend fun deleteAll()

  @Query("SELECT * FROM link WHERE isLive = 1 AND position = :position")
  fun getLive(position: Int): Flow<List<LinkEntity>>
}
