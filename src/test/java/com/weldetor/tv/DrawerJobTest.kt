/*
 * Walks the phone drawer item by item from a fresh launch. openDrawer clicks the top-left menu
 * button and takes the "Exit" item as proof the drawer is open; pick opens it and clicks an item,
 * and nextStarted reports the intent that item fired. Each pick first waits for the previous
 * drawer to close.
 */
package com.weldetor.tv

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.weldetor.tv.scorecenter.ScoreCenterActivity
import com.weldetor.tv.ui.screen.PhoneJobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** From MainActivity's start: the drawer, opened from the top bar's menu, each item on the stand-in's config. */
class DrawerJobTest : PhoneJobTest() {

    /** The menu button (top-left, an icon without text); the drawer's items act only once it stands open. */
    private fun openDrawer() {
        // Waits until the drawer left by a previous pick is gone, so "Exit" showing afterwards
        // proves that this click opened it.
        assertTrue("drawer still open: ${texts()}", settle { "Exit" !in texts() })
        settle(500)
        // The menu button is the Button-role node whose window bounds start above 200 px from the
        // top and within 100 px of the left edge.
        clickNode { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.boundsInWindow.top < 200f && it.boundsInWindow.left < 100f }
        settle(1_000)
        assertTrue("drawer: ${texts()}", "Exit" in texts())
    }

    /** Opens the drawer, picks [item] and returns the activity it started (the drawer closes meanwhile). */
    private fun pick(item: String): Intent? {
        openDrawer()
        click(item)
        return nextStarted()
    }

    @Test fun drawerItemsDoWhatTheySay() {
        System.setProperty("weldetor.config_url", backend.baseUrl() + "config.json")
        launch()
        assertTrue(settleUntilShown("Real Madrid"))
        openDrawer()
        capture("drawer")
        // The drawer opened above is still open, so Telegram is clicked without pick.
        click("Telegram")
        assertEquals("https://t.me/weldetortv", nextStarted()!!.dataString)
        pick("Football Score")!!.let {
            assertEquals(ScoreCenterActivity::class.java.name, it.component!!.className)
            assertEquals(backend.baseUrl() + "scores/football.html", it.getStringExtra("url"))
        }
        assertEquals(backend.baseUrl() + "app/update.html", pick("App Update")!!.dataString)
        for ((item, text) in listOf("Privacy Policy" to "We store your favourites on this device.",
            "Copyright" to "All streams belong to their owners.", "Disclaimer" to "This app does not host any stream.")) {
            // These items show a dialog instead of starting an activity; OK closes it before the
            // next pick.
            pick(item)
            assertTrue("$item: ${texts()}", settleUntilShown(text))
            tap("OK")
            assertTrue(settle { text !in texts() })
        }
        assertEquals("mailto:support@weldetor.example", pick("Contact Us")!!.dataString)
        pick("Share App")!!.let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            // The chooser wraps the share intent, whose text ends with the update page on its own
            // line.
            assertTrue(it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\n" + backend.baseUrl() + "app/update.html"))
        }
        pick("Exit")
        assertTrue(activity.isFinishing)
    }
}
