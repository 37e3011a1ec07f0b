package com.weldetor.tv

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.player.VideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A push is shown as a notification and its tap opens the named screen (past a gate) or the link.
 * A match id from a push or link opens the player with that match's streams from api/match_for_app.php.
 */
class PushJobTest : AppStartTest() {

    /** Hands [data] to the app's messaging service as Firebase delivers a data message. */
    private fun deliver(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(FirebaseMessageReceiver::class.java).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { (k, v) -> putExtra(k, v) } })
        settle(200)
    }

    /** Serves config.json with the overlays of stubs/backend/data/configs/<name>.json, fetched once as the cached config. */
    private fun serveConfig(vararg overlays: String) {
        System.setProperty("weldetor.config_url", backend.baseUrl() + "config.json" + if (overlays.isEmpty()) "" else "?with=" + overlays.joinToString(","))
        runBlocking { ConfigRepository.fetch() }
    }

    /** Whether an element described as [label] (an image or icon without text) is on screen. */
    private fun describedOnScreen(label: String): Boolean {
        texts() // lays the windows out for their semantics
        fun find(v: View): Boolean = v is ViewRootForTest && v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .any { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } ||
            v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) }
        return find(activity.window.decorView)
    }

    @After fun plainConfig() = serveConfig()

    @Test
    fun pushIsShownAndItsTapOpensItsScreenPastTheGateOrItsLink() {
        deliver("title" to "Highlights are in", "body" to "Liverpool v Manchester City", "image" to backend.baseUrl() + "img/league.png", "screen" to "highlights")
        deliver("title" to "Derby day", "body" to "Kick-off at eight", "link" to backend.baseUrl() + "app/derby.html")
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .associateBy { it.extras.getString(Notification.EXTRA_TITLE) }
        assertEquals(setOf("Highlights are in", "Derby day"), shown.keys)
        assertEquals("Kick-off at eight", shown["Derby day"]!!.extras.getString(Notification.EXTRA_TEXT))
        assertNotNull(shown["Highlights are in"]!!.extras.get(Notification.EXTRA_PICTURE))
        // Each notification opens with its own extras.
        val toScreen = shadowOf(shown["Highlights are in"]!!.contentIntent).savedIntent
        val toLink = shadowOf(shown["Derby day"]!!.contentIntent).savedIntent
        assertEquals("highlights", toScreen.getStringExtra("screen"))
        assertNull(toScreen.getStringExtra("link"))

        launch(intent = toLink)
        val browser = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(backend.baseUrl() + "app/derby.html", browser.dataString)

        // A promo gate comes first; the named screen opens once it is passed.
        serveConfig("promo")
        launch(intent = toScreen)
        assertTrue(settle { describedOnScreen("Promotion") })
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        val opened = settle { "Atletico Madrid" in texts() && !describedOnScreen("Promotion") }
        capture("push-highlights")
        assertTrue("Highlights: ${texts()}", opened)
    }

    @Test
    fun matchIdOpensThePlayerWithTheMatchsStreams() {
        launch(intent = Intent().putExtra("match_id", "101"))
        var player: Intent? = null
        assertTrue(settle { player = shadowOf(activity).nextStartedActivity ?: player; player?.component?.className == VideoActivity::class.java.name })
        assertEquals("Arsenal", player!!.getStringExtra("team_a_name"))
        val streams = player!!.getParcelableArrayListExtra("linkList", LinkEntity::class.java)!!
        assertEquals(2, streams.size)
        assertTrue(streams.all { it.url.startsWith(backend.baseUrl()) && it.categoryId == 101 })
    }

    @Test
    fun aMatchIdOpensThePlayerOnceThoughTheScreenIsRecreated() {
        for (bigScreen in listOf(false, true)) {
            launch(bigScreen, Intent().putExtra("match_id", 101))
            fun playerStarts() = settle(5_000) {
                generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == VideoActivity::class.java.name }
            }
            assertTrue(playerStarts())
            // Turned or resized: the activity is created again from its saved state.
            val saved = Bundle()
            controller!!.saveInstanceState(saved).pause().stop().destroy()
            controller = Robolectric.buildActivity(activity.javaClass, activity.intent).setup(saved)
            activity = controller!!.get()
            assertFalse("started again (big screen: $bigScreen)", playerStarts())
        }
    }
}
