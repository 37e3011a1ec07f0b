/*
 * Drives the Highlights tab's tournament filter and playback, its error and retry path, and the
 * top-bar search across every kind of content.
 */
package com.weldetor.tv.ui.screen

import com.weldetor.tv.core.database.entity.LinkEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Highlights tab and its tournament filter; the top bar's search finds each kind, or says nothing matched. */
class HighlightsSearchJobTest : PhoneJobTest() {

    @Test
    fun highlightsTabFiltersAndPlaysEachVideo() {
        launch(); settleUntilShown("Arsenal")
        click("Highlights")
        assertTrue(settleUntilShown("Bayern Munich"))
        // The La Liga chip hides Bayern Munich; "All" brings the full list back before Liverpool
        // is opened.
        click("La Liga")
        assertFalse("Bayern Munich" in texts())
        click("All")
        click("Liverpool")
        val links = nextStarted()!!.getParcelableArrayListExtra("linkList", LinkEntity::class.java)!!
        // Liverpool's video is expected to hand the player the links with ids 100 and 101, in that
        // order.
        assertEquals(listOf(100, 101), links.map { it.id })
    }

    @Test
    fun aBrokenHighlightsFeedShowsItsErrorUntilRetryFetchesItAgain() {
        // Overrides the served highlights.json with text that is not JSON, so the tab shows its
        // error.
        backend.memory["serve:highlights.json"] = "{not json"
        try {
            launch(); settleUntilShown("Arsenal")
            click("Highlights")
            assertTrue("error: ${texts()}", settleUntilShown("Retry"))
            backend.memory.remove("serve:highlights.json")
            click("Retry")
            assertTrue("refetched: ${texts()}", settleUntilShown("Bayern Munich"))
        } finally {
            // Removed again in finally so a failed assertion does not leave the broken feed for
            // later tests.
            backend.memory.remove("serve:highlights.json")
        }
    }

    @Test
    fun searchFindsEachKindAndTheEmptyState() {
        launch(); settleUntilShown("Arsenal")
        // Search reads the channels stored when a category was opened.
        click("Channels"); settleUntilShown("Sports")
        click("Sports"); settleUntilShown("Arena 101")
        click("Live"); settleUntilShown("Arsenal")
        // Opens search through the top bar's right-most clickable icon, which has no label.
        clickTopBarAction()
        // Each query must produce its section header with a count of one, which shows each kind of
        // result is searched.
        for ((query, header) in listOf("chelsea" to "Live & Upcoming (1)", "arena" to "Channels (1)",
            "sports mix" to "Playlists (1)", "dortmund" to "Highlights (1)")) {
            type(query)
            assertTrue("$query: ${texts()}", settleUntilShown(header, 3_000))
        }
        // A query matching nothing shows the quoted empty-state message.
        type("zzzz")
        assertTrue(settleUntilShown("No results for \"zzzz\"", 3_000))
    }
}
