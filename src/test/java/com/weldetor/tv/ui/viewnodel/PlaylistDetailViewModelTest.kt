/*
 * Tests PlaylistDetailViewModel against a fake repository that holds favourites and recents in
 * flows. It returns a fixed load result and EPG map. After load() and each filter change, the main
 * looper is idled so the collected flows show the new channel list.
 */
package com.weldetor.tv.ui.viewnodel

import android.os.Looper
import com.weldetor.tv.core.data.repository.PlaylistRepository
import com.weldetor.tv.core.model.M3uChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The playlist detail rules: M3U groups with counts, ♥ Fav / Recent chips, search, sort, EPG line, load failure. */
@RunWith(RobolectricTestRunner::class)
class PlaylistDetailViewModelTest {
    /**
     * Unconfined collectors keep the view model's flows hot; stop() cancels them after each test.
     */
    private val collectors = CoroutineScope(Dispatchers.Unconfined)

    @After fun stop() = collectors.cancel()

    /**
     * In file order: Sport 2, News, Sport 1, Misc. Misc has no group, and only Sport 2 has a
     * tvgId.
     */
    private val channels = listOf(
        M3uChannel("Sport 2", "", "u2", group = "Sports", tvgId = "s2"),
        M3uChannel("News", "", "u3", group = "News"),
        M3uChannel("Sport 1", "", "u1", group = "Sports"),
        M3uChannel("Misc", "", "u4"),
    )

    private class FakePlaylistRepository(private val result: Result<Pair<List<M3uChannel>, String>>) : PlaylistRepository {
        // Starts with News (u3) as the only favourite, and with Sport 1 then Misc as recently
        // watched.
        val favs = MutableStateFlow(setOf("u3"))
        val recent = MutableStateFlow(listOf("u1", "u4"))
        override fun getFavourites() = favs
        override fun getRecentlyWatched() = recent
        // Adds the URL when absent and removes it when present, so favCount and the ♥ Fav list
        // follow.
        override suspend fun toggleFavourite(url: String) { favs.value = favs.value.let { if (url in it) it - url else it + url } }
        // Moves the URL to the front without a duplicate.
        override suspend fun addToRecentlyWatched(url: String) { recent.value = listOf(url) + (recent.value - url) }
        // Ignores the URL and forceRefresh and always returns the result given to the fake.
        override suspend fun loadM3u(url: String, forceRefresh: Boolean) = result
        override suspend fun fetchEpg(url: String) = mapOf("s2" to "Match of the Day")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * By default the load succeeds with the four channels and an EPG URL; tests may pass a failure
     * instead.
     */
    private fun loaded(result: Result<Pair<List<M3uChannel>, String>> = Result.success(channels to "http://127.0.0.1/epg.xml")) =
        PlaylistDetailViewModel(FakePlaylistRepository(result)).also { vm ->
            listOf(vm.filteredChannels, vm.groups, vm.favCount, vm.recentCount, vm.totalCount).forEach { it.launchIn(collectors) }
            vm.load("http://127.0.0.1/list.m3u")
            idle()
        }

    private fun PlaylistDetailViewModel.names() = filteredChannels.value.map { it.name }

    @Test fun groupsFavouritesAndRecentNarrowTheChannels() {
        val vm = loaded()
        // Groups come sorted by name with their counts, and the ungrouped Misc is counted under
        // "Other".
        assertEquals(listOf("News" to 1, "Other" to 1, "Sports" to 2), vm.groups.value)
        assertEquals(listOf(4, 1, 2), listOf(vm.totalCount.value, vm.favCount.value, vm.recentCount.value))
        vm.setGroup("Sports"); idle()
        // Without a sort choice, Sport 2 comes before Sport 1, the order in the file.
        assertEquals(listOf("Sport 2", "Sport 1"), vm.names())
        vm.setGroup("Other"); idle()
        assertEquals(listOf("Misc"), vm.names())
        vm.setGroup(PlaylistDetailViewModel.FAV_KEY); idle()
        assertEquals(listOf("News"), vm.names())
        // Recent keeps the watch order whatever the sort.
        vm.setSortOrder(SortOrder.Z_A)
        vm.setGroup(PlaylistDetailViewModel.RECENT_KEY); idle()
        assertEquals(listOf("Sport 1", "Misc"), vm.names())
        // Favourites are now u3 and u1, and the Z_A order set earlier puts Sport 1 before News.
        vm.toggleFavourite("u1"); vm.setGroup(PlaylistDetailViewModel.FAV_KEY); idle()
        assertEquals(listOf("Sport 1", "News"), vm.names())
    }

    @Test fun searchAndSortOrdersAndEpgLine() {
        val vm = loaded()
        vm.setSortOrder(SortOrder.A_Z); idle()
        assertEquals(listOf("Misc", "News", "Sport 1", "Sport 2"), vm.names())
        vm.setSortOrder(SortOrder.FAVOURITES_FIRST); idle()
        // Favourite News leads, and the rest keep file order: Sport 2, Sport 1, Misc.
        assertEquals(listOf("News", "Sport 2", "Sport 1", "Misc"), vm.names())
        vm.setSortOrder(SortOrder.RECENT_FIRST); idle()
        // Recents lead in watch order (Sport 1, Misc), and the rest follow in file order: Sport 2,
        // News.
        assertEquals(listOf("Sport 1", "Misc", "Sport 2", "News"), vm.names())
        // "SPORT" matches without regard to case, and the recent-first order still puts Sport 1
        // first.
        vm.setSearchQuery("SPORT"); idle()
        assertEquals(listOf("Sport 1", "Sport 2"), vm.names())
        // The EPG title comes from fetchEpg through the channel's tvgId, s2.
        assertEquals("Match of the Day", vm.filteredChannels.value.single { it.tvgId == "s2" }.epgTitle)
    }

    @Test fun aFailedLoadShowsTheErrorState() {
        // The error is a fixed message and not the exception's "HTTP 404". Loading ends and the
        // list stays empty.
        val vm = loaded(Result.failure(java.io.IOException("HTTP 404")))
        assertEquals("Failed to load playlist", vm.error.value)
        assertEquals(false, vm.isLoading.value)
        assertEquals(emptyList<String>(), vm.names())
    }
}
