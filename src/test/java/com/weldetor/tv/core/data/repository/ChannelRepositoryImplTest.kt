/*
 * Checks the category, channel and playlist repositories against the feed served by the stub
 * backend, and the Room link relations beneath them. Each feed test calls loadConfig first so the
 * API points at the backend, then builds its repositories from the shared database's DAOs. Matches
 * and channels share one link table, so the second test stores the live matches before fetching
 * channels to see that equal ids do not mix their links.
 */
package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.BackendTest
import com.weldetor.tv.core.database.entity.ChannelEntity
import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.core.database.entity.LiveEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChannelRepositoryImplTest : BackendTest() {
    @Test fun categoriesChannelsAndPlaylistsComeFromTheFeedThroughRoom() {
        loadConfig()
        // all() collects every emission of the flow and last() takes the final one, the state once
        // the feed has been stored; the three callbacks are ignored here.
        val categories = CategoryRepositoryImpl(api, fallbackApi, db.categoryDao(), Dispatchers.IO)
            .fetchCategoryList({}, {}, {}).all().last()
        // The other app's channels are dropped, and so is the category left without any.
        assertEquals(listOf("Sports" to 2, "News" to 2), categories.map { it.title to it.channelCount })

        val channels = ChannelRepositoryImpl(api, fallbackApi, db.channelDao(), db.linkDao(), Dispatchers.IO)
        // In this feed, category 1 holds exactly these two channels.
        val sports = channels.fetchChannelList(1, {}, {}, {}).all().last()
        assertEquals(setOf("Sport One", "Arena 101"), sports.map { it.channel.name }.toSet())
        // Sport One stands in two categories.
        val all = runBlocking { channels.observeAllChannels().first() }
        // observeAllChannels gives one row per channel and category pairing, so channel 11, listed
        // in two categories, is counted twice.
        assertEquals(2, all.count { it.channel.id == 11 })
        assertEquals(listOf("Sports Mix"), channels.fetchPlaylists().all().single().map { it.name })
    }

    @Test fun aMatchAndAChannelWithTheSameIdKeepTheirOwnLinks() {
        loadConfig()
        // The matches go in first, so match 101's links are already in the link table when channel
        // 101 is read.
        LiveRepositoryImpl(api, fallbackApi, db.liveDao(), db.linkDao(), Dispatchers.IO).fetchAllMatches({}, {}, {}).all()
        val channels = ChannelRepositoryImpl(api, fallbackApi, db.channelDao(), db.linkDao(), Dispatchers.IO)
            .fetchChannelList(1, {}, {}, {}).all().last()
        val arena = channels.single { it.channel.id == 101 }
        // Channel 101 gets only its own single stream URL, with none of the match's links mixed
        // in.
        assertEquals(listOf(backend.baseUrl() + "hls/index.m3u8?ch=101"), arena.links.map { it.url })
        val match = runBlocking(Dispatchers.IO) { db.liveDao().getLiveWithLinksById(101) }!!
        // Sorted by position, match 101 keeps both of its links, HD before Backup.
        assertEquals(listOf("HD", "Backup"), match.links.sortedBy { it.position }.map { it.title })
    }

    /** Room reads the links of more than 999 rows in chunks: each chunk fills the rows' own link lists. */
    @Test fun aThousandChannelsOrMatchesEachKeepTheirLinks() = runBlocking(Dispatchers.IO) {
        val ids = 1..1000
        // Each id gets one channel link and one match link. They have distinct link ids (id and
        // 1000 + id) and a last argument of 0 for the channel link and 1 for the match link, as
        // the assertions below expect.
        db.channelDao().upstartChannels(ids.map { ChannelEntity(1, it, it, "Channel $it") })
        db.liveDao().upsertLive(ids.map { LiveEntity(it, 1, "", "Home $it", teamBLogo = "", teamBName = "Away $it", tournamentName = "", type = "Football") })
        db.linkDao().upsertLink(ids.flatMap {
            listOf(LinkEntity(it, "HD", it, "https://channel.example/$it", null, "hls", 1, 0), LinkEntity(1000 + it, "HD", it, "https://match.example/$it", null, "hls", 1, 1))
        })
        val channels = db.channelDao().getChannelList(1)
        assertEquals(1000, channels.size)
        assertTrue(channels.all { c -> c.links.map { it.url } == listOf("https://channel.example/${c.channel.id}") })
        val matches = db.liveDao().getAllMatches()
        assertEquals(1000, matches.size)
        assertTrue(matches.all { m -> m.links.map { it.url } == listOf("https://match.example/${m.live.id}") })
    }
}
