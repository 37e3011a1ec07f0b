package com.weldetor.tv.player

import android.content.Intent
import android.view.View
import androidx.core.content.IntentCompat
import androidx.media3.common.Player
import app.player.PlayerHelper
import com.weldetor.tv.AppStartTest
import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.ui.screen.WebAdActivity
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A Live card opens the player with the match's links (HD, a Backup the stand-in lacks, SD):
 * the first plays, a link chip switches, the missing link falls over to the next, the tracks dialog
 * opens; with web ads on in the config, the ad comes first and then hands the links to the player.
 */
class PlayerJobTest : AppStartTest() {

    /** Taps the live Matchday Live Show card on the Live tab; the intent the app started. */
    private fun tapLiveMatch(): Intent {
        launch()
        assertTrue(settle { texts().any { it.startsWith("Matchday Live Show") } })
        tap(texts().first { it.startsWith("Matchday Live Show") })
        return nextActivity()
    }

    /** The next activity of this app that was started (permission requests and the like are passed over). */
    private fun nextActivity(): Intent =
        generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.packageName == context.packageName }

    @Test
    fun aLiveMatchPlaysItsFirstLinkAndFallsOverFromAMissingOne() {
        val intent = tapLiveMatch()
        assertEquals(VideoActivity::class.java.name, intent.component?.className)
        // Held sideways (full screen), the player has room for all its link chips.
        RuntimeEnvironment.setQualifiers("+land")
        activity.window.decorView.visibility = View.GONE // covered by the full-screen player
        activity = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        assertTrue(settleUntilShown("HD"))
        val player = PlayerHelper.defaultPlayerView.player!!
        fun playing(path: String) = settle {
            player.currentMediaItem?.localConfiguration?.uri.toString() == backend.baseUrl() + path &&
                player.playerError == null && player.playbackState in setOf(Player.STATE_READY, Player.STATE_ENDED)
        }
        assertTrue("HD plays: ${player.playerError}", playing("hls/index.m3u8"))

        PlayerHelper.btnSettings.performClick()
        assertTrue(settle { texts().containsAll(listOf("Video", "Audio", "96 × 54")) })
        PlayerHelper.trackDialog!!.dismiss()

        PlayerHelper.defaultPlayerView.showController()
        settle(300)
        assertTrue(texts().containsAll(listOf("HD", "Backup", "SD")))
        tap("Backup")
        assertTrue("fell over to SD: ${player.playerError}", playing("hls/index.m3u8?q=sd"))
        capture("player")
    }

    @Test
    fun theConfiguredWebAdComesBeforeThePlayer() {
        System.setProperty("weldetor.config_url", backend.baseUrl() + "config.json?with=webad")
        val intent = try { tapLiveMatch() } finally { System.setProperty("weldetor.config_url", backend.baseUrl() + "config.json") }
        assertEquals(WebAdActivity::class.java.name, intent.component?.className)
        activity = Robolectric.buildActivity(WebAdActivity::class.java, intent).setup().get()
        assertTrue(settleUntilShown("Returning to app in 1 second..."))
        assertTrue(settle { activity.isFinishing })
        val next = nextActivity()
        assertEquals(VideoActivity::class.java.name, next.component?.className)
        assertEquals(listOf("HD", "Backup", "SD"), IntentCompat.getParcelableArrayListExtra(next, "linkList", LinkEntity::class.java)!!.map { it.title })
        // The match itself comes along, so the player follows its status.
        assertEquals(102, next.getIntExtra("match_id", 0))
    }

    /** Fall-over: a link that fails right after a switch is passed over too, once 10 s have gone by since the switch. */
    @Test
    fun linksThatFailOneAfterAnotherAreAllPassedOver() {
        PlayerHelper.refreshDeadline = 0
        MockWebServer().use { server ->
            val playlist = File("stubs/backend/data/hls/index.m3u8").readText()
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (request.path == "/live.m3u8") MockResponse().setBody(playlist) else MockResponse().setResponseCode(404)
            }
            val links = listOf("/gone.m3u8", "/also-gone.m3u8", "/live.m3u8")
                .mapIndexed { i, path -> LinkEntity(i + 1, "Link ${i + 1}", 0, server.url(path).toString(), null, "hls", i + 1, 1) }
            val intent = Intent(context, VideoActivity::class.java).putParcelableArrayListExtra("linkList", ArrayList(links))
            activity = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
            val asked = mutableListOf<String?>()
            assertTrue("asked for $asked", settle(30_000) {
                generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.forEach { asked += it.path }
                "/live.m3u8" in asked
            })
            assertEquals(listOf("/gone.m3u8", "/also-gone.m3u8", "/live.m3u8"), asked.distinct().take(3))
        }
        PlayerHelper.refreshDeadline = 0  // the next test's first switch is not held back
    }

    /** Link resolution: a link's "|Header=value&…" suffix is no part of the URL played (its own query is); its pairs go out as request headers. */
    @Test
    fun aLinksPipeSuffixGoesOutAsRequestHeaders() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(File("stubs/backend/data/hls/index.m3u8").readText()))
            val url = server.url("/live.m3u8?token=1").toString() + "|User-Agent=WeldetorTest&Referer=https://ref.example/"
            val intent = Intent(context, VideoActivity::class.java)
                .putParcelableArrayListExtra("linkList", arrayListOf(LinkEntity(1, "HD", 0, url, null, "hls", 1, 1)))
            activity = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
            assertTrue(settle { server.requestCount > 0 })
            val request = server.takeRequest()
            assertEquals("/live.m3u8?token=1", request.path)
            assertEquals("WeldetorTest", request.getHeader("User-Agent"))
            assertEquals("https://ref.example/", request.getHeader("Referer"))
        }
    }
}
