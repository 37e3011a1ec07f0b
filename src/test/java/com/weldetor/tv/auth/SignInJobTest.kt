package com.weldetor.tv.auth

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.weldetor.tv.AppStartTest
import com.weldetor.tv.MyApp
import com.weldetor.tv.clickNode
import com.weldetor.tv.semanticsNodes
import com.weldetor.tv.core.data.repository.ConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import com.weldetor.tv.typeText
import com.weldetor.tv.util.GateSession
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The Following tab and the sign-in (nudge, sheet, signed-in state, sign-out) from the app's start,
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
        tap("Players")
        typeText("Salah")
        assertTrue("players: ${texts()}", settleUntilShown("Mohamed Salah"))
        tap("Follow")
        settle(1_000)
        pressBackOnTopWindow()  // closes the sheet
        // Another tab and back: the tab reloads the user's follows from the backend.
        tap("Leagues")
        tap("Following")
        assertTrue("followed: ${texts()}", settle { "Teams (1)" in texts() && "Liverpool" in texts() && "Mohamed Salah" in texts() })
        capture("following")

        // Unfollowing the last team in edit mode ends it: the followed player shows again.
        tap("Edit")
        assertTrue("edit: ${texts()}", settleUntilShown("Done"))
        generateSequence(semanticsNodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Unfollow Liverpool") == true }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        assertTrue("after the last team: ${texts()}", settle(3_000) { "Mohamed Salah" in texts() && "Liverpool" !in texts() })
    }

    @Test fun nudgeSignsInAndSignOutReturnsTheFollowingTabToItsPrompt() {
        System.setProperty("google.account", "fan.j12@example.com,Twelve Fan")
        System.setProperty("weldetor.config_url", backend.baseUrl() + "config.json?with=nudge")
        fetchConfig()
        // Start signed out, with no full-screen gate shown in this process (both outlive a test in this JVM).
        runBlocking { (context as MyApp).authRepository.signOut() }
        GateSession.INSTANCE.fullScreenGateShown = false
        launch()
        assertTrue("nudge: ${texts()}", settleUntilShown("Sign in to get alerts for your clubs."))
        // The nudge comes up over the splash: tap it once the Live tab is behind it and the sheet has slid in.
        settleUntilShown("Highlights")
        settle(1_000)
        tap("Continue with Google")
        // The user sync reached the backend stand-in under the account's uid, and the nudge closed.
        val uid = UUID.nameUUIDFromBytes("fan.j12@example.com".toByteArray()).toString()
        assertTrue("sync", settle { (backend.memory["auth.users"] as? Map<*, *>)?.containsKey(uid) == true })
        assertTrue(settle { "Sign in to get alerts for your clubs." !in texts() })
        tap("Following")
        assertTrue("signed in: ${texts()}", settleUntilShown("Nothing followed yet"))
        clickNode { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Profile") == true }
        assertTrue("menu: ${texts()}", settle { "Twelve Fan" in texts() && "fan.j12@example.com" in texts() })
        tap("Sign out")
        assertTrue("signed out: ${texts()}", settleUntilShown("Sign in to follow"))
        // Shown within its interval: the nudge does not come back after the sign-out.
        assertTrue("Sign in to get alerts for your clubs." !in texts())
    }
}
