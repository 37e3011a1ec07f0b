/*
 * Tests each start gate shown at launch: maintenance, forced update, promo and support. A gate is
 * picked by fetching a config with overlays, so the gate is already cached when the app starts.
 * Every test ends by fetching the plain config again.
 */
package com.weldetor.tv.ui.screen

import android.app.Activity
import android.content.Intent
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.util.PromoGateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Each gate shows when the config asks for it, its buttons do what the code says, and the app goes on to Live. */
class GatesJobTest : PhoneJobTest() {

    /** Points the app at config.json with the overlays of stubs/backend/data/configs/<name>.json and fetches it once, as a cached config. */
    private fun serveConfig(vararg overlays: String) {
        // For example, serveConfig("maintenance") points at config.json?with=maintenance, and no
        // overlays give plain config.json.
        System.setProperty("weldetor.config_url", backend.baseUrl() + "config.json" + if (overlays.isEmpty()) "" else "?with=" + overlays.joinToString(","))
        // The fetch runs off the main thread while settle keeps turning Robolectric's loopers
        // until it completes.
        val fetch = GlobalScope.async(Dispatchers.IO) { ConfigRepository.fetch() }
        settle { fetch.isCompleted }
    }

    /**
     * Caches the plain config again after each test, so the next test does not start behind a
     * gate.
     */
    @After fun plainConfig() = serveConfig()

    @Test
    fun maintenanceHoldsUntilLiftedThenLive() {
        serveConfig("maintenance")
        launch()
        assertTrue(settleUntilShown("Under Maintenance"))
        // The plain config is cached before "Try Again", so the retry finds maintenance lifted and
        // goes on to Live.
        serveConfig()
        click("Try Again")
        assertTrue(settleUntilShown("Arsenal"))
    }

    @Test
    fun forcedUpdateOpensTheDownload() {
        serveConfig("update")
        launch()
        assertTrue(settleUntilShown("Update Required"))
        click("Update Now")
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // "Update Now" is expected to open the APK URL of the update overlay with ACTION_VIEW.
        assertEquals(backend.baseUrl() + "app/weldetor.apk", view.dataString)
    }

    @Test
    fun promoGateIsPassedAndMarkedShown() {
        serveConfig("promo")
        launch()
        assertTrue(settleUntilLabelled("Promotion"))
        click("Close")
        assertTrue(settleUntilShown("Arsenal"))
        // After the promo is closed, shouldShow with 24 returns false, which shows the gate was
        // recorded as shown.
        assertFalse(PromoGateManager.shouldShow(context, 24))
    }

    @Test
    fun supportGateGoesOnAfterTheWebAd() {
        serveConfig("support")
        launch()
        assertTrue(settleUntilShown("Watch Ad & Continue"))
        click("Watch Ad & Continue")
        // The ad is started for a result in "splash" mode. The test hands RESULT_OK back to it,
        // and the app must then go on to Live.
        val ad = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WebAdActivity::class.java.name, ad.intent.component?.className)
        assertEquals("splash", ad.intent.getStringExtra("mode"))
        shadowOf(activity).receiveResult(ad.intent, Activity.RESULT_OK, null)
        assertTrue(settleUntilShown("Arsenal"))
    }

}
