/*
 * Checks the highlight repository against the backend: a normal fetch gives the filtered list in
 * position order, and a fetch with both feeds unreachable reports the HTTP error.
 */
package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.BackendTest
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class HighlightRepositoryImplTest : BackendTest() {
    @Test fun highlightsAreFilteredForThisAppAndOrderedByPosition() {
        loadConfig()
        val emitted = HighlightRepositoryImpl(api, fallbackApi, Dispatchers.IO).fetchHighlights({}, {}, {}).all()
        // The ids come back as 2, 1, 3, following their positions rather than their ids.
        assertEquals(listOf(2, 1, 3), emitted.last().map { it.id })
        assertEquals("Real Madrid", emitted.last().first().team1.name)
        assertEquals(2, emitted.last()[1].videoUrls.size)
    }

    @Test fun anErrorFromBothFeedsReachesOnError() {
        // The API base URL and the CDN URL both point under down/, so the main feed and the
        // fallback feed both fail.
        context.getSharedPreferences("weldetor_config", 0).edit().putString("api_base_url", backend.baseUrl() + "down/").commit()
        System.setProperty("weldetor.cdn_url", backend.baseUrl() + "down/")
        var error: String? = null
        HighlightRepositoryImpl(api, fallbackApi, Dispatchers.IO).fetchHighlights({}, {}, { error = it }).all()
        assertEquals("HTTP 404 Not Found", error)
    }
}
