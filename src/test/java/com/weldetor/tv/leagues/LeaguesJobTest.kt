package com.weldetor.tv.leagues

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.auth.FirebaseAuth
import com.weldetor.tv.semanticsNodes
import com.weldetor.tv.ui.screen.PhoneJobTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The leagues hub and a league's detail from the app's Leagues tab, against the stand-in's league data. */
class LeaguesJobTest : PhoneJobTest() {

    /**
     * Sign-in and followed leagues outlive a test in this JVM (the auth stand-in keeps its user per app name, the
     * store its DataStore; a sign-in sends the store's follows to the user's favourites): start and leave without.
     */
    @Before @After fun signedOutFollowingNone() {
        System.clearProperty("google.account")
        FirebaseAuth.getInstance().signOut()
        runBlocking { FollowedLeaguesStore(context).reorder(emptyList()) }
    }

    private fun openLeagues() {
        settleUntilShown("Leagues")
        tap("Leagues")
        assertTrue("hub: ${texts()}", settleUntilShown("Top Leagues"))
        settle(1_000)  // the Live tab fades out (its chips name leagues too)
    }

    private fun labelled(label: String): List<SemanticsNode> = layOut().let { semanticsNodes() }.filter { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
            label in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** The [label]led element nearest to (below, with [below]) the element showing [near]. */
    private fun nearest(label: String, near: String, below: Boolean = false): SemanticsNode {
        val y = labelled(near).first().boundsInWindow.center.y
        return labelled(label).filter { !below || it.boundsInWindow.center.y > y }.minBy { Math.abs(it.boundsInWindow.center.y - y) }
    }

    private fun clickNear(label: String, near: String, below: Boolean = false) {
        generateSequence(nearest(label, near, below)) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        settle(1_000)
    }

    /** Signs in through the sheet a signed-out follow or bell opens (a sign-in left by earlier tests needs none). */
    private fun signInIfAsked() {
        if (settleUntilShown("Continue with Google", 2_000)) {
            settle(1_000)
            tap("Continue with Google")
        }
    }

    private fun followFromDetail(league: String) {
        click(league)
        assertTrue("detail: ${texts()}", settle { "Follow" in texts() && "Table" in texts() })
        click("Follow")
        signInIfAsked()
        assertTrue("followed: ${texts()}", settleUntilShown("Following"))
        click("Back")
        settleUntilShown("Top Leagues")
    }

    /** The followed leagues as listed after the Following header's Edit (or, in edit mode, Done). */
    private fun following(after: String = "Edit") = texts().dropWhile { it != after }.filter { it in setOf("Premier League", "LaLiga", "Serie A") }

    /** Long-presses the element at [node]'s centre and drags it by [dy] px, with time passing as a finger's would. */
    private fun drag(node: SemanticsNode, dy: Float) {
        val at = node.boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, y, 0)
            .also { activity.window.decorView.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, at.y)
        settle(1_000)
        for (i in 1..10) { send(MotionEvent.ACTION_MOVE, at.y + dy * i / 10); settle(100) }
        send(MotionEvent.ACTION_UP, at.y + dy)
        settle(1_000)
    }

    @Test fun hubListsSearchesAndKeepsFollowedLeaguesInOrderAcrossARestart() {
        System.setProperty("google.account", "fan.j8@example.com,Eight Fan")
        launch()
        openLeagues()
        // Top leagues from api/top_leagues.php, then the leagues of standings.json by country.
        assertTrue("hub: ${texts()}", settle { texts().containsAll(listOf("Premier League", "UEFA Champions League", "LaLiga", "England", "Italy", "Spain", "World")) })
        type("ital")
        assertTrue("search: ${texts()}", settle { "Serie A" in texts() && "England" !in texts() && "Top Leagues" !in texts() })
        type("")

        followFromDetail("Premier League")
        followFromDetail("LaLiga")
        type("Serie")
        settleUntilShown("Serie A")
        followFromDetail("Serie A")
        assertTrue("following: ${texts()}", settle { following() == listOf("Premier League", "LaLiga", "Serie A") })

        click("Edit")
        assertTrue(settleUntilShown("Done"))
        drag(nearest("Reorder", "Serie A"), -140f)  // two rows up, to the top
        assertTrue("reordered: ${texts()}", settle { following("Done") == listOf("Serie A", "Premier League", "LaLiga") })
        clickNear("Unfollow", "LaLiga")
        assertTrue("unfollowed: ${texts()}", settle { following("Done") == listOf("Serie A", "Premier League") })
        click("Done")
        capture("leagues_hub")

        launch()
        openLeagues()
        assertTrue("after restart: ${texts()}", settle { following() == listOf("Serie A", "Premier League") })
    }

    @Test fun leagueDetailFillsEachTabFromTheStandIn() {
        System.setProperty("google.account", "fan.j9@example.com,Nine Fan")
        launch()
        openLeagues()
        click("Premier League")
        // Table with its zones' legend.
        assertTrue("table: ${texts()}", settle { texts().containsAll(listOf("England · 2024/25", "Liverpool", "Leicester", "Pts", "Champions League", "Europa League", "Conference League", "Relegation")) })
        assertEquals(listOf("Table", "Fixtures", "Scorers", "Assists", "Seasons"), texts().filter { it in setOf("Table", "Fixtures", "Knockout", "Scorers", "Assists", "Seasons") })
        click("Fixtures")
        assertTrue("fixtures: ${texts()}", settle { texts().containsAll(listOf("All", "Regular Season - 21", "Tottenham", "Leicester")) })
        click("Scorers")
        assertTrue("scorers: ${texts()}", settle { texts().containsAll(listOf("Goals", "Erling Haaland", "17")) })
        click("Assists")
        assertTrue("assists: ${texts()}", settle { texts().containsAll(listOf("Mohamed Salah", "11")) && "Erling Haaland" !in texts() })
        click("Seasons")
        assertTrue("seasons: ${texts()}", settle { texts().containsAll(listOf("2024/25", "Current", "2023/24", "Winner", "Runner-up", "2022/23")) })
        clickNear("View table", "2023/24", below = true)
        assertTrue("season sheet: ${texts()}", settle { texts().containsAll(listOf("Premier League · 2023", "Tottenham")) })
        capture("league_season")
        pressBackOnTopWindow()
        clickNear("View table", "2022/23", below = true)
        assertTrue("no table: ${texts()}", settleUntilShown("No table for this season"))
        pressBackOnTopWindow()
        click("Back")

        // A league with a knockout stage: group tables and the bracket.
        click("UEFA Champions League")
        assertTrue("groups: ${texts()}", settle { texts().containsAll(listOf("Group 1", "Group 2", "Knockout")) })
        click("Knockout")
        assertTrue("bracket: ${texts()}", settle { texts().containsAll(listOf("Groups", "Semi-finals", "Final", "Real Madrid")) })
        // The bell (signed in through its sheet) sets the league's notifications and follows it.
        click("Notifications")
        signInIfAsked()
        assertTrue("notifications: ${texts()}", settleUntilShown("Set notifications"))
        click("Notifications enabled")
        click("Done")
        assertTrue("followed by the bell: ${texts()}", settleUntilShown("Following"))
        capture("league_knockout")
        click("Following")
        assertTrue("unfollowed: ${texts()}", settleUntilShown("Follow"))
    }
}
