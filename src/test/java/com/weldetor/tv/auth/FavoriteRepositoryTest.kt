package com.weldetor.tv.auth

import androidx.activity.ComponentActivity
import com.google.firebase.FirebaseApp
import com.weldetor.tv.auth.di.AuthModule
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.core.BackendTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowServiceManager

/**
 * Follows go to the server and come back through its sync: a follow it takes shows under every key the
 * screens look for, one it refuses or can't be reached for is rolled back; a sign-out clears them and their alert settings.
 */
class FavoriteRepositoryTest : BackendTest() {
    @After fun forgetAccount() {
        System.clearProperty("google.account")
    }

    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    @Test fun followsReachTheServerAndFailedOnesAreRolledBack() = runBlocking {
        ShadowServiceManager.setServiceAvailability("credential", false)
        System.setProperty("google.account", "ann@example.com,Ann")
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        ConfigRepository.fetch()  // an earlier test's config in this JVM names its own, stopped, stand-in
        val retrofit = AuthModule.provideAuthRetrofit(AuthModule.provideAuthOkHttpClient(context), json)
        val authManager = AuthManager(context, ActivityProvider())
        val authRepository = AuthRepository(authManager, AuthModule.provideAuthApi(retrofit))
        val repo = FavoriteRepository(authManager, authRepository, AuthModule.provideFavoriteApi(retrofit))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        assertTrue(authRepository.signInWithGoogle(activity).isSuccess)

        // Arsenal by its external id: stored under its own id and sport, and after the sync by the external id too.
        assertEquals(true, repo.toggleTeamByExternal(42, "Football", 1001).getOrNull())
        until("the sync") { "teamext:42" in repo.favorites.value }
        assertTrue("team:1001:Football" in repo.favorites.value)
        assertEquals(true, repo.setLeagueFollowed(39, "Football", true, "Premier League").getOrNull())
        assertTrue(repo.isLeagueFollowed(39, "Football"))
        assertTrue(repo.setLeagueNotif(39, listOf("goal")).isSuccess)
        assertEquals(listOf("goal"), repo.leagueNotif.value[39])

        backend.stop()
        assertTrue(repo.toggleFavorite("team", 1003, "Football").isFailure)
        assertFalse("team:1003:Football" in repo.favorites.value)
        assertTrue(repo.setLeagueFollowed(39, "Football", false).isFailure)
        assertTrue(repo.isLeagueFollowed(39, "Football"))

        // Signed out, the account's follows and alert settings are gone from the app.
        authRepository.signOut()
        until("the sign-out") { repo.favorites.value.isEmpty() && repo.leagueNotif.value.isEmpty() }
    }
}
