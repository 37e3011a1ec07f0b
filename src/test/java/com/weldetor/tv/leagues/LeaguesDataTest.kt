/*
 * Drives the league repositories and LeagueExtrasViewModel through their Retrofit-style APIs from
 * StandingsModule against a BackendStub serving stubs/backend/data. Before each test, system
 * properties point the CDN and config URLs at the stub, and the remote config is fetched once per
 * class. Each test starts loads, then polls the exposed values with await, which runs pending
 * main-looper work between reads until a non-null result appears.
 */
package com.weldetor.tv.leagues

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.leagues.di.StandingsModule
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import com.weldetor.tv.core.network.di.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub
import java.nio.file.Paths

/** The league repositories and view models fetch from the backend stand-in through the app's own clients. */
@RunWith(RobolectricTestRunner::class)
class LeaguesDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val json = NetworkModule.provideJson()
    companion object {
        // One stand-in and one config fetch for the class: the config stays in ConfigRepository.
        private val stub: BackendStub by lazy { BackendStub.start(Paths.get("stubs/backend/data")) }
        // Set from the fetch's result, so a failed fetch leaves it false: the next test retries,
        // and the assertion below fails this one.
        private var fetched = false
    }

    @Before fun start() {
        // Set on every test and before the fetch, so ConfigRepository and the CDN clients read the
        // stub's address.
        System.setProperty("weldetor.cdn_url", stub.baseUrl())
        System.setProperty("weldetor.config_url", stub.baseUrl() + "config.json")
        if (!fetched) {
            // Initialising the default FirebaseApp a second time throws, so this runs only when no
            // app exists yet.
            if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
            fetched = runBlocking { ConfigRepository.fetch() }
        }
        assertTrue(fetched)
    }

    /**
     * Returns the first non-null value of read; null means not loaded yet. There are at most 200
     * rounds of idling the main looper and sleeping 20 ms, which is roughly 4 s plus work time,
     * before it fails.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    @Test fun hubDataComesFromTheCdnAndTheTopLeaguesCall() {
        // All four loads start before any await, so their fetches run side by side.
        val standings = StandingsRepository(StandingsModule.provideStandingsApi(context, json)).apply { load() }
        val cricket = CricketStandingsRepository(StandingsModule.provideCricketStandingsApi(context, json)).apply { load() }
        val leaders = LeadersRepository(StandingsModule.provideLeadersApi(context, json)).apply { load() }
        val top = TopLeaguesRepository(StandingsModule.provideTopLeaguesApi(context, json)).apply { load() }
        assertEquals(setOf("Premier League", "LaLiga", "Serie A", "UEFA Champions League", "UEFA Nations League"),
            await { standings.payload.value }.leagues.values.map { it.toItem().name }.toSet())
        // No await is needed here, because the line above already waited for this payload.
        assertEquals("2024/25", standings.payload.value!!.leagues.getValue("17").toItem().season)
        assertEquals("IPL", await { cricket.payload.value }.leagues.getValue("1").leagueCode)
        assertEquals(1100, await { leaders.payload.value }.leagues.getValue("17").scorers.first().playerId)
        // Counted by the stand-in from fixtures_<tid>.json: three Premier League fixtures not played yet.
        val premier = await { top.payload.value }.leagues.first()
        assertEquals(17 to 3, premier.id to premier.upcomingCount)
    }

    @Test fun detailExtrasLoadPerLeagueAndSeason() {
        val vm = LeagueExtrasViewModel(
            StandingsModule.provideFixturesApi(context, json),
            StandingsModule.provideSeasonsApi(context, json),
            StandingsModule.provideSeasonTableApi(context, json),
        )
        // Fixtures for one league and seasons for another are requested together; each result
        // lands in its own state.
        vm.loadFixtures(7)
        vm.loadSeasons(17)
        assertTrue(hasKnockout(await { vm.fixtures.value }))
        assertEquals(listOf(2024, 2023, 2022), await { vm.seasons.value }.seasons.map { it.year })
        vm.loadSeasonTable(17, 2023)
        assertEquals(4, await { vm.seasonTable.value }.groups.flatten().size)
        vm.loadSeasonTable(7, 2022)
        // The 2023 table from the call above is still in seasonTable while the 2022 load runs.
        // takeUnless waits for loading to end, so the assertion sees the empty 2022 result and not
        // the stale one.
        assertTrue(await { vm.seasonTable.value?.takeUnless { vm.seasonTableLoading.value } }.groups.isEmpty())
        vm.loadSeasonKnockout(7, 2023)
        assertEquals(listOf("Semi-finals", "Semi-finals", "Final"), await { vm.seasonKnockout.value }.fixtures.map { it.round })
    }

    @Test fun profilesAskForTheTeamLeagueAndSeason() {
        val repo = ProfileRepository(StandingsModule.provideProfileApi(context, json))
        // Team 42 is asked for together with league 39 and season 2024; the profile's table
        // depends on that pair.
        repo.loadTeam(42, 39, 2024)
        val team = await { repo.team.value }
        assertEquals("Emirates Stadium", team.info?.venue?.name)
        assertEquals(6, team.table?.rows?.size)
        repo.loadFixtures(42)
        val fixtures = await { repo.fixtures.value }
        assertEquals(listOf(9002, 7004, 7002), fixtures.recent.map { it.id })
        assertEquals(listOf(9005, 7005), fixtures.upcoming.map { it.id })
        repo.loadPlayer(306, 2024)
        assertEquals(3, await { repo.player.value }.trophies?.count { it.place == "Winner" })
        repo.loadFifaRanking("women")
        assertEquals("Spain", await { repo.fifaRanking.value }.ranking.first().country)
    }
}
