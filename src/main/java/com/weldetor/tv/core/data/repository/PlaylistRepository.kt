/*
 * Contract for stored favourite and recently watched channel URLs, for loading an M3U playlist
 * into channels paired with a string, and for fetching EPG data as a string map.
 */
package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.model.M3uChannel
import kotlinx.coroutines.flow.Flow

interface PlaylistRepository {
    fun getFavourites(): Flow<Set<String>>
    fun getRecentlyWatched(): Flow<List<String>>
    suspend fun toggleFavourite(url: String)
    suspend fun addToRecentlyWatched(url: String)

    suspend fun loadM3u(url: String, forceRefresh: Boolean = false): Result<Pair<List<M3uChannel>, String>>

    suspend fun fetchEpg(url: String): Map<String, String>
}
