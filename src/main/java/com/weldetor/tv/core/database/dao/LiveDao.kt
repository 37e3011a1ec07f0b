/*
 * Room DAO for the live table: writes are suspend calls, getLive(id) streams one row as a Flow,
 * and the list reads block the calling thread, each run in a transaction so a match and its link
 * rows come from one consistent state.
 */
package com.weldetor.tv.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.weldetor.tv.core.database.entity.LiveEntity
import com.weldetor.tv.core.database.entity.relation.LiveWithLinks
import kotlinx.coroutines.flow.Flow

/**
 * Matches, each read with its live links. The writes are suspend functions.
 */
@Dao
interface LiveDao {

    @Delete
    suspend fun deleteLive(live: LiveEntity)

    @Query("DELETE FROM live")
    suspend fun deleteAll()

    @Upsert
    suspend fun upsertLive(live: LiveEntity)

    @Upsert
    suspend fun upsertLive(live: List<LiveEntity>)

    @Query("SELECT * FROM live WHERE id = :liveId")
    fun getLive(liveId: Int): Flow<LiveEntity>

    @Transaction
    @Query("SELECT * FROM live")
    fun getAllMatches(): List<LiveWithLinks>

    /**
     * Matches only rows whose status equals the lowercase string 'live' exactly.
     */
    @Transaction
    @Query("SELECT * FROM live WHERE status = 'live'")
    fun getLive(): List<LiveWithLinks>

    @Transaction
    @Query("SELECT * FROM live WHERE id = :matchId LIMIT 1")
    suspend fun getLiveWithLinksById(matchId: Int): LiveWithLinks?
}
