/*
 * Persists playlist user state in one Preferences DataStore: a set of favourite URLs, a JSON list
 * of recently watched URLs, and per-playlist JSON caches of parsed channels. Readers map the
 * store's data into flows or take its first snapshot. Writers go through edit, so each
 * read-modify-write applies atomically to the current preferences. JSON that cannot be decoded is
 * treated as empty or absent instead of being thrown.
 */
package com.weldetor.tv.core.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import androidx.datastore.preferences.core.stringSetPreferencesKey as stringSetKey
import com.weldetor.tv.core.model.M3uChannel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

@Singleton
class PlaylistPreferencesDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val store = context.playlistDataStore

    val favourites: Flow<Set<String>>
        get() = store.data.map { it[FAVOURITES_KEY] ?: emptySet() }

    val recentlyWatched: Flow<List<String>>
        get() = store.data.map { prefs ->
            try {
                // A missing entry decodes as "[]", which is an empty list; malformed JSON falls
                // into the catch and also yields an empty list.
                json.decodeFromString(ListSerializer(String.serializer()), prefs[RECENTLY_WATCHED_KEY] ?: "[]")
            } catch (e: Exception) {
                emptyList()
            }
        }

    suspend fun toggleFavourite(url: String) {
        store.edit { prefs ->
            val current = prefs[FAVOURITES_KEY] ?: emptySet()
            // A URL that is already present is removed and an absent one is added, so repeated
            // calls flip its state.
            prefs[FAVOURITES_KEY] = if (url in current) current - url else current + url
        }
    }

    suspend fun addToRecentlyWatched(url: String) {
        store.edit { prefs ->
            val current = try {
                json.decodeFromString(ListSerializer(String.serializer()), prefs[RECENTLY_WATCHED_KEY] ?: "[]")
            } catch (e: Exception) {
                emptyList()
            }
            // Most recent first, without duplicates, capped at 20 entries
            val updated = (listOf(url) + current.filter { it != url }).take(20)
            prefs[RECENTLY_WATCHED_KEY] = json.encodeToString(ListSerializer(String.serializer()), updated)
        }
    }

    suspend fun cacheM3u(url: String, channels: List<M3uChannel>, epgUrl: String) {
        // The key comes from the URL's hashCode, so two URLs with equal hashes share one entry and
        // the later write replaces the earlier one.
        val key = cacheKey(url.hashCode())
        store.edit {
            // Only the first 5000 channels are stored, together with the write time in epoch
            // milliseconds and the EPG URL.
            val value = json.encodeToString(M3uCache.serializer(), M3uCache(
                System.currentTimeMillis(),
                epgUrl,
                channels.take(5000),
            ))
            it[key] = value
        }
    }

    suspend fun getCachedM3u(url: String): M3uCache? {
        val key = cacheKey(url.hashCode())
        return try {
            // Reads one snapshot rather than observing; a missing key returns null, and decode
            // failures are caught below and also return null.
            val raw = store.data.first()[key] ?: return null
            json.decodeFromString(M3uCache.serializer(), raw)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val FAVOURITES_KEY = stringSetKey("favourites")
        private val RECENTLY_WATCHED_KEY = stringKey("recently_watched")
        private fun cacheKey(hash: Int) = stringKey("m3u_cache_$hash")
        /**
         * ignoreUnknownKeys lets stored JSON with extra fields still decode, and encodeDefaults
         * writes default-valued properties too.
         */
        private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    }
}
