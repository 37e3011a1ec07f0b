/*
 * Declares the app-wide DataStore named playlist_prefs; if its file is corrupt, it is replaced
 * with empty preferences instead of failing reads.
 */
package com.weldetor.tv.core.datastore

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.playlistDataStore by preferencesDataStore(
    name = "playlist_prefs",
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
)
