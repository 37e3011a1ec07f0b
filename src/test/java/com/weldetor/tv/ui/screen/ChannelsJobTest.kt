/*
 * Drives the phone UI through the Channels tab and a playlist's detail screen. It checks category
 * lists, search, favourites and sort, and which link the player is started with.
 */
package com.weldetor.tv.ui.screen

import com.weldetor.tv.core.database.entity.LinkEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Categories, channels, search, favourites; a playlist's M3U channels with groups, search, sort and favourites. */
class ChannelsJobTest : PhoneJobTest() {

    @Test
    fun channelsTabCategoriesChannelsSearchAndFavourites() {
        // Waiting for "Arsenal" means the Live tab has loaded before any navigation starts.
        launch(); settleUntilShown("Arsenal")
        click("Channels")
        assertTrue(settleUntilShown("Sports"))
        assertTrue("News" in texts())
        // A channel that belongs to another app must not be listed.
        assertFalse("Only Other App" in texts())
        click("Sports")
        assertTrue(settleUntilShown("Arena 101"))
        type("arena")
        // Typing "arena" leaves Arena 101 and hides Sport One.
        assertEquals(listOf(false, true), listOf("Sport One" in texts(), "Arena 101" in texts()))
        longPress("Arena 101")
        click("Add to Favourites")
        // The favourites chip carries its count, so adding one channel shows "♥ Fav 1".
        assertTrue(settleUntilShown("♥ Fav 1"))
        click("Arena 101")
        // The player intent carries the channel's links in the "linkList" extra; the channel has a
        // single link with its ch=101 query.
        val links = nextStarted()!!.getParcelableArrayListExtra("linkList", LinkEntity::class.java)!!
        assertEquals(backend.baseUrl() + "hls/index.m3u8?ch=101", links.single().url)
    }

    @Test
    fun playlistDetailShowsItsM3uChannelsGroupsAndFavourites() {
        launch(); settleUntilShown("Arsenal")
        click("Channels")
        // Chips show a count after their name, so they are found by prefix.
        click(textStarting("Playlists"))
        settleUntilShown("Sports Mix")
        click("Sports Mix")
        assertTrue(settleUntilShown("Sport One HD"))
        assertTrue(listOf("World News 24", "Cartoon Time", "Movie Night").all { it in texts() })
        click(textStarting("News "))
        assertEquals(listOf(false, true), listOf("Sport One HD" in texts(), "World News 24" in texts()))
        click(textStarting("All "))
        type("sport")
        assertFalse("World News 24" in texts())
        // After sorting Z → A, Sport Two must come before Sport One HD.
        click("Sort"); click("Z → A")
        assertTrue(texts().indexOf("Sport Two") < texts().indexOf("Sport One HD"))
        longPress("Sport Two")
        click("Add to Favourites")
        click(textStarting("\u2665 Fav"))
        assertTrue("Sport Two" in texts() && "Sport One HD" !in texts())
        click("Sport Two")
        val links = nextStarted()!!.getParcelableArrayListExtra("linkList", LinkEntity::class.java)!!
        // The URL is only checked by prefix, since it may carry more than m3u=sport2.
        assertTrue(links.single().url.startsWith(backend.baseUrl() + "hls/index.m3u8?m3u=sport2"))
    }
}
