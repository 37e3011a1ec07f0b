package com.weldetor.tv.ui.tv

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import com.weldetor.tv.AppStartTest
import com.weldetor.tv.TvActivity
import com.weldetor.tv.TvWebViewActivity
import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.player.VideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The big-screen jobs, from the launcher on a TV (landscape, television UI mode) against the stand-in. */
class TvJobTest : AppStartTest() {

    private fun launchTv(intent: Intent = Intent()) = launch(bigScreen = true, intent)

    private fun shown(part: String, maxMs: Long = 15_000) = settle(maxMs) { texts().any { part in it } }.also { if (!it) { System.err.println("TEXTS " + texts()); capture("fail-" + part.take(8)) } }

    /** The next activity the app started, once it has. */
    private fun started(): Intent {
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity ?: throw AssertionError("nothing started: ${texts()}")
    }

    @After fun plainConfig() { System.setProperty("weldetor.config_url", backend.baseUrl() + "config.json") }

    /** MainActivity hands a TV over to TvActivity with its extras; the shell shows the sidebar, opens `screen` and plays `match_id`. */
    @Test
    fun bigScreenStartOpensTheShell() {
        launchTv(Intent().putExtra("screen", "highlights").putExtra("match_id", "101"))
        assertTrue(activity is TvActivity)
        assertTrue(shown("Liverpool"))
        assertTrue(texts().containsAll(listOf("Live", "Highlights", "Channels", "Search", "More")))
        assertEquals(VideoActivity::class.java.name, started().component?.className)
    }

    /** A maintenance config shows the maintenance screen, not the loading screen for ever. */
    @Test
    fun maintenanceShowsItsScreen() {
        System.setProperty("weldetor.config_url", backend.baseUrl() + "config.json?with=maintenance")
        launchTv()
        assertTrue(shown("Back soon."))
    }

    /** Live, Highlights and Channels show the stand-in's data; a match opens the player with its links. */
    @Test
    fun sectionsShowTheFeedsAndAMatchPlays() {
        launchTv()
        assertTrue(shown("Arsenal"))
        tap("Arsenal")
        val links = started().getParcelableArrayListExtra("linkList", LinkEntity::class.java)!!
        assertEquals(listOf("hls/index.m3u8", "hls/backup.m3u8").map { backend.baseUrl() + it }, links.map { it.url })
        tap("Highlights")
        assertTrue(shown("Liverpool"))
        tap("Channels")
        assertTrue(shown("Sport One"))
    }

    /** More lists the config's items; a text item opens its dialog, a link the in-app web view. */
    @Test
    fun morePanelOpensItsItems() {
        launchTv()
        assertTrue(shown("Arsenal"))
        tap("More")
        assertTrue(shown("Live Football"))
        tap("Copyright")
        assertTrue(shown("All streams belong to their owners."))
        tap("Close")
        tap("Live Football")
        val web = started()
        assertEquals(TvWebViewActivity::class.java.name, web.component?.className)
        val url = backend.baseUrl() + "scores/football.html"
        assertEquals(url, web.getStringExtra("tv_web_url"))
        val page = Robolectric.buildActivity(TvWebViewActivity::class.java, web).setup().get()
        val view = page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals(url, shadowOf(view).lastLoadedUrl)
    }
}
