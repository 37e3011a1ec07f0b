/*
 * Loads an M3U playlist from the backend through the playlist repository and checks its parsing,
 * its cache in the DataStore, the EPG lookup, and the favourite and recently watched lists.
 */
package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.BackendTest
import com.weldetor.tv.core.datastore.PlaylistPreferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PlaylistRepositoryImplTest : BackendTest() {
    @Test fun m3uIsParsedCachedAndItsEpgGivesWhatIsOnNow() = runBlocking {
        val repository = PlaylistRepositoryImpl(PlaylistPreferencesDataStore(context))
        val url = backend.baseUrl() + "playlists/sports.m3u"
        val (channels, epgUrl) = repository.loadM3u(url).getOrThrow()
        assertEquals(backend.baseUrl() + "epg.xml", epgUrl)
        // There are five entries, and the last one has no group, which comes back as an empty
        // string.
        assertEquals(listOf("Sports", "Sports", "News", "Kids", ""), channels.map { it.group })
        val two = channels[1]
        assertEquals("Sport Two" to "2", two.name to two.channelNumber)
        // The entry's User-Agent and Referer are appended to its URL after a pipe, URL-encoded.
        assertTrue(two.url.endsWith("|User-Agent=WeldetorPlayer%2F1.0&Referer=https%3A%2F%2Fweldetor.example%2F"))

        // The second load is served from the DataStore cache, even with the server gone.
        backend.stop()
        assertEquals(channels, repository.loadM3u(url).getOrThrow().first)
        // The backend restarts on the same data directory, and its base URL may change port, so
        // the EPG URL is built from the new one.
        backend = stub.backend.BackendStub.start(backend.dataDir)
        val epg = repository.fetchEpg(backend.baseUrl() + "epg.xml")
        assertEquals(setOf("sport1", "sport2", "news1"), epg.keys)

        repository.toggleFavourite(two.url)
        repository.addToRecentlyWatched(two.url)
        assertEquals(setOf(two.url), repository.getFavourites().first())
        assertEquals(listOf(two.url), repository.getRecentlyWatched().first())
    }
}
