/*
 * Drives checkDialogs directly against a ConfigViewModel, both before and after its config fetch,
 * and steps each dialog manager's preferences to see which of the three flags comes up. The
 * expected lists follow the manager calls in order, so each assertion depends on the state the
 * earlier steps left behind.
 */
package com.weldetor.tv

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.google.firebase.FirebaseApp
import com.weldetor.tv.core.BackendTest
import com.weldetor.tv.ui.viewnodel.ConfigViewModel
import com.weldetor.tv.util.MigrationDialogManager
import com.weldetor.tv.util.NoticeDialogManager
import com.weldetor.tv.util.TelegramDialogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The start-up dialogs' order (migration > notice > Telegram) and interval bookkeeping, on config from the stand-in. */
class CheckDialogsTest : BackendTest() {
    /**
     * Shared by every check call, so each one reads whatever the latest checkDialogs run left in
     * them.
     */
    private val migration = mutableStateOf(false)
    private val notice = mutableStateOf(false)
    private val telegram = mutableStateOf(false)

    /** Leaves the default config behind for the tests that follow. */
    @After fun defaultConfig() {
        // Drops the query so the following tests fetch the plain config, then loads it again.
        System.setProperty("weldetor.config_url", backend.baseUrl() + "config.json")
        loadConfig()
    }

    private fun check(vm: ConfigViewModel): List<Boolean> {
        runBlocking { checkDialogs(vm, context, migration, notice, telegram) }
        return listOf(migration.value, notice.value, telegram.value)
    }

    /** Moves a manager's last-shown time back by [ms]. */
    private fun shownAgo(pref: String, ms: Long) {
        context.getSharedPreferences(pref, Context.MODE_PRIVATE).edit()
            .putLong("last_shown", System.currentTimeMillis() - ms).commit()
    }

    @Test fun eachDialogWaitsForTheOneBeforeItAndForItsInterval() {
        System.setProperty("weldetor.config_url", backend.baseUrl() + "config.json?with=migration,notice,telegram")
        val vm = ConfigViewModel(context as Application)
        assertEquals(listOf(false, false, false), check(vm))  // nothing before the config is fetched
        // initializeApp throws when a default FirebaseApp already exists, hence the guard.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        // The fetch runs on an IO thread while this loop keeps idling the main looper, so work the
        // fetch posts there can run and the fetch can finish.
        val fetch = GlobalScope.async(Dispatchers.IO) { vm.fetchConfig() }
        while (!fetch.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(fetch.getCompleted())

        // With all three asked for, only the first in order, the migration dialog, is raised.
        assertEquals(listOf(true, false, false), check(vm))
        MigrationDialogManager.markShown(context)
        assertEquals(listOf(false, true, false), check(vm))
        NoticeDialogManager.markShown(context)
        assertEquals(listOf(false, false, true), check(vm))
        TelegramDialogManager.markLater(context)
        assertEquals(listOf(false, false, false), check(vm))

        // 31 minutes puts the Telegram reminder one minute past its 30-minute interval.
        shownAgo("telegram_dialog_pref", 31 * 60_000L)  // 30 minutes
        assertEquals(listOf(false, false, true), check(vm))
        TelegramDialogManager.markNeverShow(context, "summer-1")
        assertEquals(listOf(false, false, false), check(vm))
        // One millisecond past six hours brings the migration dialog back, ahead of the other two.
        shownAgo("migration_dialog_pref", 6 * 3_600_000L + 1)  // 6 hours
        assertEquals(listOf(true, false, false), check(vm))
    }
}
