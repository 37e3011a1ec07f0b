package com.weldetor.tv.leagues

import com.weldetor.tv.ui.screen.PhoneJobTest
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import java.util.UUID
import com.google.firebase.auth.FirebaseAuth
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The league sheets (team profile, player detail, FIFA ranking, notification types) from a league's detail. */
class LeagueSheetsJobTest : PhoneJobTest() {

    /** Sign-in outlives a test in this JVM (the auth stand-in keeps its user per app name): start and leave signed out. */
    @Before @After fun signedOut() {
        System.clearProperty("google.account")
        FirebaseAuth.getInstance().signOut()
    }

    /** Opens [league]'s detail from the Leagues tab ([group]: the hub's country group to open first). */
    private fun openLeague(league: String, group: String? = null) {
        launch()
        settleUntilShown("Leagues")
        tap("Leagues")
        group?.let { assertTrue("hub: ${texts()}", settleUntilShown(it)); tap(it) }
        assertTrue("hub: ${texts()}", settleUntilShown(league))
        tap(league)
    }

    /** Opens [team]'s profile from its row in [league]'s table. */
    private fun openTeam(league: String, team: String, group: String? = null) {
        openLeague(league, group)
        assertTrue("table: ${texts()}", settleUntilShown(team))
        tap(team)
    }

    /** Signs in through the sign-in sheet a signed-out tap opens, as [email]. */
    private fun signInAs(email: String) {
        assertTrue("sign-in sheet: ${texts()}", settleUntilShown("Continue with Google"))
        settle(1_000)  // the sheet slides in
        System.setProperty("google.account", email)
        tap("Continue with Google")
    }

    /** What the favourites stand-in keeps for [email]'s user (its user_sync answer). */
    private fun synced(email: String): JSONObject {
        val uid = UUID.nameUUIDFromBytes(email.toByteArray()).toString()
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"$uid"}""".toByteArray())
        val c = URL(backend.baseUrl() + "api/user_sync.php").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer e30.$claims.")
        c.doOutput = true
        c.outputStream.use { it.write("{}".toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    @Test fun teamProfileFromATableRowShowsItsTabsAndFollowsTheTeam() {
        openTeam("Premier League", "Arsenal")
        // The stand-in adds the table only when asked for the league (39) and season (2024) of the detail.
        assertTrue("overview: ${texts()}", settle { texts().containsAll(listOf("England · Est. 1886", "🏟  Emirates Stadium · London · cap. 60383", "PREMIER LEAGUE")) })
        click("Matches")
        assertTrue("matches: ${texts()}", texts().containsAll(listOf("UPCOMING", "RECENT RESULTS", "3-1", "Real Madrid")))
        click("Trophies")
        assertTrue("trophies: ${texts()}", "1997/98  ·  2001/02  ·  2003/04" in texts())
        click("Squad")
        assertTrue("squad: ${texts()}", texts().containsAll(listOf("GOALKEEPER", "David Raya")))
        capture("sheets-team")

        click("Follow")  // the sheet's pill: signed out, it asks for sign-in first
        signInAs("sheets.team@example.com")
        // The sheet's pill (its texts follow the team's meta line; the league's own pill may show "Following" too).
        assertTrue("following: ${texts()}", settle { "Following" in texts().dropWhile { it != "England · Est. 1886" } })
        val favorite = synced("sheets.team@example.com").getJSONArray("favorites").getJSONObject(0)
        assertEquals("team" to 42, favorite.getString("fav_type") to favorite.getInt("ext_id"))
        // A squad tile opens that player's detail in place of the team's.
        tap("Bukayo Saka")
        assertTrue("player: ${texts()}", settleUntilShown("Born 2001-09-05 · London"))
    }

    @Test fun playerDetailFromATopScorerShowsItsTabs() {
        openLeague("Premier League")
        assertTrue(settleUntilShown("Scorers"))
        click("Scorers")
        assertTrue("scorers: ${texts()}", settleUntilShown("Erling Haaland"))
        tap("Erling Haaland")
        assertTrue("player: ${texts()}", settle { texts().containsAll(listOf("Age 24 · Norway · 195 cm · 88 kg", "Born 2000-07-21 · Leeds", "1750", "80/150")) })
        capture("sheets-player")
        click("Career 2")
        assertTrue("career: ${texts()}", texts().containsAll(listOf("Borussia Dortmund", "2020–2021  ·  2 seasons")))
        click("Trophies 1")
        assertTrue("trophies: ${texts()}", "Premier League (1)" in texts())
        click("Injuries")
        assertTrue("injuries: ${texts()}", "No injury history" in texts())
    }

    @Test fun fifaRankingFromANationalTeamsRankChip() {
        openTeam("UEFA Nations League", "England", group = "World")
        assertTrue("team: ${texts()}", settleUntilShown("FIFA #4"))
        click("FIFA #4")
        assertTrue("ranking: ${texts()}", settle { texts().containsAll(listOf("FIFA World Ranking", "Argentina", "1886", "1807")) })
        capture("sheets-fifa")
    }

    @Test fun teamBellSavesTheChosenNotificationTypes() {
        openTeam("Premier League", "Arsenal")
        settleUntilLabelled("Notifications")
        click("Notifications")
        signInAs("sheets.bell@example.com")
        assertTrue("types: ${texts()}", settleUntilShown("Set notifications"))
        click("Notifications enabled")
        click("Goals")
        click("Red cards")
        capture("sheets-notif")
        click("Done")
        assertTrue("saved: ${synced("sheets.bell@example.com")}", settle {
            val subscriptions = synced("sheets.bell@example.com").getJSONArray("subscriptions")
            (0 until subscriptions.length()).map { subscriptions.getJSONObject(it) }
                .any { it.getInt("ext_id") == 42 && it.getString("notif_types") == "goal,red" }
        })
    }
}
