package com.weldetor.tv

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.util.LiveScheduleBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * From MainActivity's start: the start-up dialogs, the region and app blocks,
 * offline handling and the top area, each asked for by the stand-in's config (`config.json?with=…`).
 */
class ExtrasJobsTest : AppStartTest() {

    private fun useConfig(vararg fields: String) = System.setProperty("weldetor.config_url",
        backend.baseUrl() + "config.json" + if (fields.isEmpty()) "" else "?with=" + fields.joinToString(","))

    /** The default config and no schedule request for the tests that follow (both live in process-wide objects). */
    @After fun defaultConfig() {
        useConfig()
        val fetch = GlobalScope.async(Dispatchers.IO) { ConfigRepository.fetch() }
        settle { fetch.isCompleted }
        LiveScheduleBus.fire("")
    }

    @get:Rule val test = TestName()

    /** Asserts [holds]; when it does not, what is on screen goes into the message and target/start/<test>.png. */
    private fun ok(holds: Boolean) { if (!holds) throw AssertionError("on screen: ${texts()}, see ${capture(test.methodName)}") }

    /** Takes the device off the internet or back on, as the base puts it on, and tells the app's network callbacks. */
    private fun online(on: Boolean) {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork!!
        shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance()
            .apply { if (on) shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        shadowOf(cm).networkCallbacks.forEach { if (on) it.onAvailable(network) else it.onLost(network) }
    }

    @Test fun j15StartUpDialogsComeOneAfterAnother() {
        useConfig("migration", "notice", "telegram")
        launch()
        ok(settleUntilShown("We have moved"))
        ok("Server move" !in texts())
        tap("Later")
        // The next start: the migration waits for its interval, the notice comes, then Telegram.
        useConfig("migration", "notice", "telegram", "player")
        launch()
        ok(settle { "Server move" in texts() && "Player required" in texts() })
        ok("We have moved" !in texts())
        tap("Install")
        assertEquals("https://play.google.com/store/apps/details?id=com.weldetor.player", nextStarted()!!.dataString)
        tap("OK")
        ok(settleUntilShown("Join us on Telegram"))
        tap("Don't show again")
        ok(settle(2_000) { "Join us on Telegram" !in texts() })
    }

    @Test fun j16BlockedRegionAndBlockedAppsStopTheApp() {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.sniffer"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.sniffer"; nonLocalizedLabel = "Sniffer" }
        })
        useConfig("region", "apps")
        launch()
        ok(settle { "Not in your region" in texts() && "Sniffer" in texts() })
        tap("Get the regional app")
        assertEquals(backend.baseUrl() + "app/regional.html", nextStarted()!!.dataString)
        tap("Uninstall")
        nextStarted()!!.let {
            assertEquals(Intent.ACTION_DELETE, it.action)
            assertEquals("package:com.example.sniffer", it.dataString)
        }
        tap("Close App")
        assertTrue(activity.isFinishing)
    }

    @Test fun j17OfflineShowsNoInternetAndReconnectingFetchesTheConfigAgain() {
        launch()
        ok(settleUntilShown("Real Madrid"))
        online(false)
        ok(settleUntilShown("No Internet Connection"))
        useConfig("event")
        tap("Try Again")
        ok(settle { ConfigRepository.config.event_enabled })
        useConfig()
        online(true)
        ok(settle { "No Internet Connection" !in texts() && !ConfigRepository.config.event_enabled })
    }

    @Test fun j18TopAreaCountdownFiltersTheLiveTab() {
        useConfig("event")
        launch()
        ok(settle { "Premier League final day" in texts() && "Real Madrid" in texts() })
        ok(texts().containsAll(listOf("Welcome to Weldetor TV", "Matchday live: Arsenal vs Chelsea now streaming")))
        tap("Premier League final day")
        // The Live tab now shows the event's tournament alone.
        ok(settle { "Real Madrid" !in texts() && texts().any { it.startsWith("Premier League  •") } })
    }
}
