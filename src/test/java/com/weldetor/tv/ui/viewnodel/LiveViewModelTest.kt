/*
 * Tests LiveViewModel's ordering, status counts and filters against a fake repository that serves
 * feeds one after another. Each flow is collected on an unconfined scope so its value stays
 * current, and the main looper is idled after every filter change before values are read.
 */
package com.weldetor.tv.ui.viewnodel

import android.os.Looper
import com.weldetor.tv.core.data.repository.LiveRepository
import com.weldetor.tv.core.database.entity.LiveEntity
import com.weldetor.tv.core.database.entity.relation.LiveWithLinks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Live tab's rules: order, status tabs and counts, tournament filter, and pull to refresh. */
@RunWith(RobolectricTestRunner::class)
class LiveViewModelTest {
    private val hour = 3_600_000L
    /**
     * Read once, so every start time in the feed is fixed relative to the same moment.
     */
    private val now = System.currentTimeMillis()
    /**
     * Unconfined collectors run at once in the caller's thread; stop() cancels them after each
     * test.
     */
    private val collectors = CoroutineScope(Dispatchers.Unconfined)

    @After fun stop() = collectors.cancel()

    /**
     * Each match ends two hours after its start and has no links; the team names come from the id.
     */
    private fun match(id: Int, status: String, start: Long, tournament: String = "Premier League") = LiveWithLinks(
        LiveEntity(id = id, published = 1, teamALogo = "", teamAName = "A$id", teamBLogo = "", teamBName = "B$id",
            tournamentName = tournament, type = "football", startTime = start, endTime = start + 2 * hour, status = status),
        emptyList(),
    )

    /** Serves [feeds] one after another, one per fetch (the last one again once they run out). */
    private class FakeLiveRepository(private val feeds: List<List<LiveWithLinks>>) : LiveRepository {
        var fetches = 0
        // fetches picks the feed: the first call serves index 0 and the second index 1. Once past
        // the end, minOf keeps serving the last feed.
        override fun fetchAllMatches(onLoading: () -> Unit, onFinished: () -> Unit, onError: (String?) -> Unit): Flow<List<LiveWithLinks>> = flow {
            onLoading(); emit(feeds[minOf(fetches++, feeds.lastIndex)]); onFinished()
        }
        // Both fetches share the same feed sequence, so the fetches counter advances whichever one
        // the view model calls.
        override fun fetchLiveList(onLoading: () -> Unit, onFinished: () -> Unit, onError: (String?) -> Unit) =
            fetchAllMatches(onLoading, onFinished, onError)
    }

    private fun viewModel(vararg feeds: List<LiveWithLinks>) = LiveViewModel(FakeLiveRepository(feeds.toList())).also { vm ->
        listOf(vm.lives, vm.statusCounts, vm.tournaments).forEach { it.launchIn(collectors) }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Relative to now: 1 ended 5 h ago, 3 is live, 4 starts in 2 h, 2 in 5 h, and 5 in 30 h.
     */
    private val feed = listOf(
        match(1, "ended", now - 5 * hour),
        match(2, "", now + 5 * hour),
        match(3, "live", now - hour, tournament = "La Liga"),
        match(4, "", now + 2 * hour),
        match(5, "", now + 30 * hour, tournament = "La Liga"),
    )

    @Test fun allTabListsLiveThenUpcomingBySoonestStartThenEnded() {
        val vm = viewModel(feed)
        vm.setStatusFilter("all")
        idle()
        // Live 3 comes first, then upcoming by soonest start (4 at +2 h, 2 at +5 h, 5 at +30 h),
        // then ended 1.
        assertEquals(listOf(3, 4, 2, 5, 1), vm.lives.value.map { it.live.id })
        // "today" counts 3, 4 and 2, which are live or start within 24 h. Match 5, at +30 h, falls
        // outside it.
        assertEquals(mapOf("today" to 3, "live" to 1, "upcoming" to 3, "ended" to 1, "all" to 5), vm.statusCounts.value)
    }

    @Test fun statusTabsAndTournamentFilterNarrowTheList() {
        val vm = viewModel(feed)
        // The first tab is the next 24 hours: live plus what starts within a day.
        assertEquals(listOf(3, 4, 2), vm.lives.value.map { it.live.id })
        vm.setStatusFilter("upcoming"); idle()
        assertEquals(listOf(4, 2, 5), vm.lives.value.map { it.live.id })
        vm.setTournamentFilter("La Liga"); idle()
        assertEquals(listOf(5), vm.lives.value.map { it.live.id })
        // The tournament counts cover the upcoming tab, not the La Liga choice: 2 and 4 are
        // Premier League and 5 is La Liga.
        assertEquals(listOf("Premier League" to 2, "La Liga" to 1), vm.tournaments.value.map { it.name to it.count })
        // A new status tab resets the tournament choice.
        vm.setStatusFilter("ended"); idle()
        assertEquals("all", vm.selectedTournament.value)
        assertEquals(listOf(1), vm.lives.value.map { it.live.id })
    }

    @Test fun pullToRefreshShowsTheNewFeed() {
        // The second feed, served on refresh, adds match 6, live and starting now.
        val vm = viewModel(feed, feed + match(6, "live", now))
        vm.setStatusFilter("live"); idle()
        assertEquals(listOf(3), vm.lives.value.map { it.live.id })
        vm.refreshLives(); idle()
        // Live matches run by latest start, so 6, starting now, comes before 3, which started an
        // hour ago.
        assertEquals(listOf(6, 3), vm.lives.value.map { it.live.id })
        assertEquals(LiveUiState.Idle, vm.uiState.value)
    }
}
