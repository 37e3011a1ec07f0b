/*
 * Renders the app's Compose components under STVTheme with a Compose test rule. It checks that
 * clicks on countdowns, cards and dialog buttons reach the callbacks passed in, and that a forced
 * migration hides its way out. Two tests also draw a view into a PNG so the themed result can be
 * looked at.
 */
package com.weldetor.tv.ui.component

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.weldetor.tv.component.BlockedAppsDialog
import com.weldetor.tv.component.MigrationDialogHost
import com.weldetor.tv.component.TelegramPromoDialog
import com.weldetor.tv.core.database.entity.LiveEntity
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.security.BlockedAppInfo
import com.weldetor.tv.ui.theme.STVTheme
import com.weldetor.tv.ui.theme.stvBackgroundColor
import com.weldetor.tv.ui.viewnodel.TournamentInfo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import java.io.File
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class ComponentsTest {
    @get:Rule val rule = createComposeRule()

    /**
     * Sizes an ARGB_8888 bitmap to the view's laid-out size and draws the view into it. It then
     * writes the bitmap as a full-quality PNG to target/<name>.png, relative to the working
     * directory.
     */
    private fun save(view: View, name: String) {
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        File("target/$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test fun topAreaCountsDownAndItsClickOpensTheSchedule() {
        var scheduled = 0
        var opened = 0
        var root: View? = null
        // Sets the start 2 days, 3 hours and 1 minute ahead of now, as an ISO instant string; the
        // check below expects a node reading "02".
        val start = Instant.now().plusSeconds(2 * 86_400L + 3 * 3_600L + 60).toString()
        val cfg = AppConfig.Config(event_enabled = true, event_title = "Cup final", event_start_time = start)
        rule.setContent {
            // Keeps the root view of the composition so save() can draw the whole screen after the
            // assertions.
            root = LocalView.current.rootView
            STVTheme(true, false) {
                Column(Modifier.fillMaxSize().background(stvBackgroundColor)) {
                    NoticeSection(true, "Notice with a link https://example.org here", true, "Ticker text")
                    // Each click on the bar adds one to scheduled, which is checked after the
                    // click on "Cup final".
                    EventCountdownBar(cfg) { scheduled++ }
                    TournamentIconRow(listOf(TournamentInfo("Premier League", "", 3)), "all", {})
                    TeamLogo(null)
                    // Only the "live" card is expected to show the "LIVE" badge and to count a
                    // click in opened.
                    LiveCard(card("live", "Lions", "Tigers")) { opened++ }
                    // An empty status is the not-live case beside the live card.
                    LiveCard(card("", "Owls", "Hawks")) {}
                }
            }
        }
        rule.onNodeWithText("02").assertExists()
        rule.onNodeWithText("Cup final").performClick()
        assertEquals(1, scheduled)
        rule.onNodeWithText("LIVE").assertExists()
        rule.onNodeWithText("Lions").performClick()
        assertEquals(1, opened)
        save(root!!, "theme-top-area")
    }

    /**
     * Uses the team name's length as the id, so "Lions" (5) and "Owls" (4) differ. Each card
     * starts ten minutes ago (600_000 ms), and only a "live" card is pinned.
     */
    private fun card(status: String, a: String, b: String) = LiveEntity(
        id = a.length, published = 1, teamALogo = "", teamAName = a, teamBLogo = "", teamBName = b,
        tournamentName = "Premier League", type = "Football", startTime = System.currentTimeMillis() - 600_000L,
        status = status, isPinned = if (status == "live") 1 else 0
    )

    @Test fun dialogsHandTheirChoicesOn() {
        val uninstalled = mutableListOf<String>()
        var never = 0
        rule.setContent {
            STVTheme(true, false) {
                // The uninstall callback receives the package name, which is collected in
                // uninstalled.
                BlockedAppsDialog(listOf(BlockedAppInfo("com.bad.app", "Bad App", null)), { uninstalled += it }, {})
                // The first callback of the promo dialog is counted in never, and "Join Now" is
                // expected to fire it once.
                TelegramPromoDialog("News first", "https://t.me/x", "t1", { never++ }, {})
            }
        }
        rule.onNodeWithText("Uninstall").performClick()
        assertEquals(listOf("com.bad.app"), uninstalled)
        rule.onNodeWithText("Join Now").performClick()
        assertEquals(1, never)
        // The view intent is read from the application's shadow, because the dialog starts it
        // outside any activity.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://t.me/x", opened.dataString)
        // Saves the decor view of the last dialog shown, since dialogs are drawn in their own
        // window and not under the compose root.
        save(ShadowDialog.getLatestDialog().window!!.decorView, "theme-dialog")
    }

    @Test fun aForcedMigrationCannotBePutOff() {
        // With migration_force true, the dialog offers only the install button; "Later" must not
        // exist.
        val cfg = AppConfig.Config(migration_enabled = true, migration_force = true, migration_url = "https://new.example/app.apk")
        rule.setContent { STVTheme(true, false) { MigrationDialogHost(cfg) {} } }
        rule.onNodeWithText("Install New App").assertExists()
        rule.onNodeWithText("Later").assertDoesNotExist()
    }
}
