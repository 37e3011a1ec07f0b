/*
 * Checks how the live repository fetches matches, stores them in Room and reads them back with
 * their links. It covers the normal feed, the CDN fallback when the API fails, and the status
 * rules across the feed's pinned, live, upcoming and ended sections. Each test collects every
 * emission of fetchAllMatches and takes the last one as the stored result. The last test serves a
 * feed written on the spot from a temporary directory.
 */
package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.BackendTest
import com.weldetor.tv.core.network.ServerClock
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LiveRepositoryImplTest : BackendTest() {
    private fun repository() = LiveRepositoryImpl(api, fallbackApi, db.liveDao(), db.linkDao(), Dispatchers.IO)

    @Test fun liveFeedIsStoredNormalisedAndReadBackWithItsLinks() {
        loadConfig()
        // error starts at a sentinel, so the assert below proves that onError was never called.
        var error: String? = "none"
        val emissions = repository().fetchAllMatches({}, {}, { error = it }).all()
        assertEquals("none", error)
        // fetchAllMatches emits the stored rows before the network result, so a fresh database
        // yields an empty list first.
        assertEquals(emptyList<Any>(), emissions.first()) // the empty cache comes first
        val matches = emissions.last().associateBy { it.live.id }
        // Cricket (103) and the other app's match (203) are left out; the pinned 201 keeps its pin.
        assertEquals(setOf(101, 102, 201, 202, 301), matches.keys)
        assertEquals("live", matches.getValue(101).live.status)
        assertEquals("ended", matches.getValue(301).live.status)
        assertEquals(1, matches.getValue(201).live.isPinned)
        assertEquals("Arsenal", matches.getValue(101).live.teamAName)
        assertEquals(42, matches.getValue(101).live.teamAExtId)
        assertEquals(listOf("HD", "Backup"), matches.getValue(101).links.sortedBy { it.position }.map { it.title })
        assertTrue(matches.getValue(101).links.first().url.startsWith(backend.baseUrl() + "hls/"))
        // The fetch leaves ServerClock following the backend, which runs on this machine, so its
        // time must land within five seconds of the local clock.
        assertTrue(Math.abs(ServerClock.now() - System.currentTimeMillis()) < 5_000)
    }

    @Test fun aFailingApiFallsBackToTheCdnCopy() {
        // Only the API URL is broken; the CDN URL set in startBackend still serves its copy of the
        // feed.
        context.getSharedPreferences("weldetor_config", 0).edit().putString("api_base_url", backend.baseUrl() + "down/").commit()
        val matches = repository().fetchAllMatches({}, {}, {}).all().last()
        assertTrue(matches.any { it.live.id == 101 })
    }

    @Test fun statusesAreNormalisedAcrossTheFeedSections() {
        // now is in seconds, the unit of the feed's start and end timestamps.
        val now = System.currentTimeMillis() / 1000
        // Builds one match that started two hours ago; its end timestamp decides whether a "live"
        // status has run out, and 0 means no end.
        fun m(id: Int, status: String, end: Long, pinned: Int = 0) = """{"id":$id,"status":"$status","is_pinned":$pinned,"position":$id,
            "start_timestamp":${now - 7200},"end_timestamp":$end,"tournament":{"id":1,"name":"L"},"sport":{"id":1,"name":"Football"}}"""
        val dir = java.nio.file.Files.createTempDirectory("feed")
        java.nio.file.Files.writeString(dir.resolve("live.json"), """{"status":true,
            "pinned":[${m(5, "live", now + 600, 1)},${m(6, "", now + 600, 1)}],
            "live":[${m(6, "live", now + 600)},${m(8, "live", now - 60)},${m(9, "live", 0)}],
            "upcoming":[${m(7, "ended", now + 9000)},${m(10, "soon", now + 9000)}],
            "ended":[${m(6, "", now - 60)}]}""")
        // The backend restarts on the temporary directory that holds only this live.json, and the
        // API URL moves to the new instance's base URL.
        backend.stop()
        backend = stub.backend.BackendStub.start(dir)
        context.getSharedPreferences("weldetor_config", 0).edit().putString("api_base_url", backend.baseUrl()).commit()
        val status = repository().fetchAllMatches({}, {}, {}).all().last().associate { it.live.id to it.live.status }
        // A stale pinned "live" is cleared; ended wins over live; a passed end makes a live match ended,
        // while no end keeps it live; upcoming keeps only "ended".
        assertEquals(mapOf(5 to "", 6 to "ended", 8 to "ended", 9 to "live", 7 to "ended", 10 to ""), status)
    }
}
