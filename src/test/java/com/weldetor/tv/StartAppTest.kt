package com.weldetor.tv

import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The launcher activity starts against the backend stand-in, fetches its config, saves the API
 * URLs and lands on the Live tab with the stand-in's matches; tab taps do not stack. Also the README's
 * start command (`-Dbig=true`: the big-screen start), which leaves target/start/<phone|tv>.png/.txt.
 */
class StartAppTest : AppStartTest() {

    @Test
    fun startsOnTheLiveTabWithTheStandInsMatches() {
        val bigScreen = System.getProperty("big").toBoolean()
        // Another API URL is saved from before: the start replaces it with the fetched config's.
        val prefs = context.getSharedPreferences("weldetor_config", 0)
        prefs.edit().putString("api_base_url", "http://127.0.0.1:9/").commit()
        launch(bigScreen)
        if (bigScreen) {
            assertTrue(activity is TvActivity)
            settle(10_000) { "Real Madrid" in texts() }
            capture("tv")
            return
        }
        assertTrue("Live matches: ${texts()}", settle { "Real Madrid" in texts() && "Barcelona" in texts() })
        // The refresh after the start saves the URL in the background.
        settle(5_000) { prefs.getString("api_base_url", null) == backend.baseUrl() }
        assertEquals(backend.baseUrl(), prefs.getString("api_base_url", null))
        capture("phone")
    }

    @Test
    fun tabsReplaceEachOtherInsteadOfStacking() {
        launch()
        settleUntilShown("Real Madrid")
        tap("Channels")
        tap("Highlights")
        tap("Live")
        assertTrue(settleUntilShown("Real Madrid"))
        // Back from a tab leaves the app: the earlier tabs are not on the back stack.
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle(1_000)
        assertTrue(activity.isFinishing)
    }
}
