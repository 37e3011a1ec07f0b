package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.BackendTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ChannelRepositoryImplTest : BackendTest() {
    @Test fun categoriesChannelsAndPlaylistsComeFromTheFeedThroughRoom() {
        loadConfig()
        val categories = CategoryRepositoryImpl(api, fallbackApi, db.categoryDao(), Dispatchers.IO)
            .fetchCategoryList({}, {}, {}).all().last()
        // The other app's channels are dropped, and so is the category left without any.
        assertEquals(listOf("Sports" to 2, "News" to 2), categories.map { it.title to it.channelCount })

        val channels = ChannelRepositoryImpl(api, fallbackApi, db.channelDao(), db.linkDao(), Dispatchers.IO)
        val sports = channels.fetchChannelList(1, {}, {}, {}).all().last()
        assertEquals(setOf("Sport One", "Arena 101"), sports.map { it.channel.name }.toSet())
        // Sport One stands in two categories.
        val all = runBlocking { channels.observeAllChannels().first() }
        assertEquals(2, all.count { it.channel.id == 11 })
        assertEquals(listOf("Sports Mix"), channels.fetchPlaylists().all().single().map { it.name })
    }

    @Test fun aMatchAndAChannelWithTheSameIdKeepTheirOwnLinks() {
        loadConfig()
        LiveRepositoryImpl(api, fallbackApi, db.liveDao(), db.linkDao(), Dispatchers.IO).fetchAllMatches({}, {}, {}).all()
        val channels = ChannelRepositoryImpl(api, fallbackApi, db.channelDao(), db.linkDao(), Dispatchers.IO)
            .fetchChannelList(1, {}, {}, {}).all().last()
        val arena = channels.single { it.channel.id == 101 }
        assertEquals(listOf(backend.baseUrl() + "hls/index.m3u8?ch=101"), arena.links.map { it.url })
        val match = runBlocking(Dispatchers.IO) { db.liveDao().getLiveWithLinksById(101) }!!
        assertEquals(listOf("HD", "Backup"), match.links.sortedBy { it.position }.map { it.title })
    }
}
