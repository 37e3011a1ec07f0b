/*
 * Persists the user's followed league keys in a preferences DataStore as one newline-joined
 * string. When that string is absent, the keys are read from an older unordered string set
 * instead. Each mutation runs inside one edit transaction that reads the current list, changes it
 * and writes it back. Every write removes the old set key, so the data moves to the ordered form
 * on the first change. Callers observe updates through the followed flow.
 */
package com.weldetor.tv.leagues

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A corrupt file is replaced with empty preferences, so the list reads as empty instead of
 * failing.
 */
private val Context.followedLeaguesDataStore by preferencesDataStore(
    name = "followed_leagues",
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
)

@Singleton
class FollowedLeaguesStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val store = context.followedLeaguesDataStore

    /** User-ordered list of followed league keys. */
    val followed: Flow<List<String>> = store.data.map { readList(it) }

    private fun readList(preferences: Preferences): List<String> {
        // Blank entries are dropped, so an empty stored string gives an empty list; keys must not
        // contain a newline, since they are split on it.
        preferences[ORDERED_KEY]?.let { return it.split('\n').filter(String::isNotBlank) }
        // Fallback to the legacy unordered StringSet store.
        return preferences[LEGACY_SET_KEY]?.toList() ?: emptyList()
    }

    private fun writeList(preferences: MutablePreferences, list: List<String>) {
        preferences[ORDERED_KEY] = list.joinToString("\n")
        preferences.remove(LEGACY_SET_KEY)
    }

    suspend fun reorder(orderedKeys: List<String>) {
        store.edit { preferences ->
            val existing = readList(preferences).toSet()
            // Keys that are not already followed are discarded, and followed keys left out of
            // orderedKeys are unfollowed; stored [a, b, c] with input [c, x, a] becomes [c, a].
            writeList(preferences, orderedKeys.filter { it in existing })
        }
    }

    suspend fun setFollowed(key: String, followed: Boolean) {
        store.edit { preferences ->
            val list = readList(preferences).toMutableList()
            when {
                // New keys are appended at the end, and a key is never added twice.
                followed && key !in list -> list.add(key)
                !followed && key in list -> list.remove(key)
            }
            writeList(preferences, list)
        }
    }

    suspend fun toggle(key: String) {
        store.edit { preferences ->
            val list = readList(preferences).toMutableList()
            if (key in list) list.remove(key) else list.add(key)
            writeList(preferences, list)
        }
    }

    companion object {
        private val ORDERED_KEY = stringPreferencesKey("followed_order")
        // Legacy unordered StringSet, removed on the next write.
        private val LEGACY_SET_KEY = stringSetPreferencesKey("followed")
    }
}
