package com.weldetor.tv.ui.screen

import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.player.VideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Live tab lists the stand-in's matches in order, its status tabs and tournament chips narrow them, a card opens the player. */
class LiveJobTest : PhoneJobTest() {

    @Test
    fun liveTabOrdersNarrowsAndOpensTheMatch() {
        launch()
        assertTrue(settleUntilShown("Arsenal"))
        click(textStarting("All\n"))
        // Pinned first, then live by latest start, upcoming by soonest start, ended last; another app's match left out.
        assertFalse("Manchester United" in texts())
        val order = listOf("Real Madrid", "Matchday Live Show", "Arsenal", "Bayern Munich", "Liverpool").map { name -> texts().indexOfFirst { it.startsWith(name) } }
        assertTrue("order ${texts()}", order.none { it < 0 } && order == order.sorted())

        click(textStarting("Live\n"))
        assertTrue("Arsenal" in texts() && texts().any { it.startsWith("Matchday Live Show") })
        assertFalse("Liverpool" in texts() || "Bayern Munich" in texts())

        click(textStarting("All\n"))
        click("Premier L…")
        assertTrue(listOf("Arsenal", "Liverpool").all { it in texts() })
        assertFalse("Bayern Munich" in texts())

        click("Arsenal")
        val player = nextStarted()!!
        assertEquals(VideoActivity::class.java.name, player.component?.className)
        val links = player.getParcelableArrayListExtra("linkList", LinkEntity::class.java)!!
        assertEquals(listOf("hls/index.m3u8", "hls/backup.m3u8").map { backend.baseUrl() + it }, links.map { it.url })
    }

    @Test
    fun aBrokenFeedShowsItsErrorUntilRetryFetchesItAgain() {
        // The feed and its CDN copy answer with what is not JSON.
        backend.memory["serve:live.json"] = "{not json"
        try {
            launch()
            assertTrue("error: ${texts()}", settleUntilShown("Retry"))
            assertFalse("Arsenal" in texts())
            backend.memory.remove("serve:live.json")
            click("Retry")
            assertTrue("refetched: ${texts()}", settleUntilShown("Arsenal"))
        } finally {
            backend.memory.remove("serve:live.json")
        }
    }
}
