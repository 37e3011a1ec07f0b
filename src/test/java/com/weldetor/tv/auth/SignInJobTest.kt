package com.weldetor.tv.auth

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.weldetor.tv.AppStartTest
import com.weldetor.tv.clickNode
import com.weldetor.tv.core.data.repository.ConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import com.weldetor.tv.typeText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J11 (Following tab, with J12's sign-in sheet and signed-in state) from the app's start,
 * signing in through the Credential Manager stand-in with the device account named in `google.account`.
 */
class SignInJobTest : AppStartTest() {

    @After fun noAccountNoNudge() {
        System.clearProperty("google.account")
        System.setProperty("weldetor.config_url", backend.baseUrl() + "config.json")
        fetchConfig()
    }

    /** The fetched config outlives a test in this JVM: start from (and leave behind) the one asked for. */
    private fun fetchConfig() {
        val fetch = GlobalScope.async(Dispatchers.IO) { ConfigRepository.fetch() }
        settle { fetch.isCompleted }
    }

    @Test fun followingTabSignsInAndFollowsATeamFromTheSearchSheet() {
        System.setProperty("google.account", "fan.j11@example.com,Eleven Fan")
        launch()
        settleUntilShown("Following")
        tap("Following")
        assertTrue("signed out: ${texts()}", settleUntilShown("Sign in to follow"))
        tap("Sign in to follow")
        assertTrue(settleUntilShown("Continue with Google"))
        settle(1_000)  // the sheet slides in
        tap("Continue with Google")
        assertTrue("signed in: ${texts()}", settleUntilShown("Nothing followed yet"))

        tap("Find teams & players")
        settleUntilShown("Search teams…")
        typeText("Liver")
        assertTrue("search: ${texts()}", settleUntilShown("Liverpool"))
        tap("Follow")
        settle(1_000)
        pressBackOnTopWindow()  // closes the sheet
        // Another tab and back: the tab reloads the user's follows from the backend.
        tap("Leagues")
        tap("Following")
        assertTrue("followed: ${texts()}", settle { "Teams (1)" in texts() && "Liverpool" in texts() })
        capture("following")
    }

    private fun pressBackOnTopWindow() {
        val top = android.view.WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.mapNotNull { wm.getRootView(it) } }.last { it.isShown }
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) top.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        settle(1_000)
    }
}
