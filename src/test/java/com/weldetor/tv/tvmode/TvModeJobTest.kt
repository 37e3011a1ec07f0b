package com.weldetor.tv.tvmode

import android.content.Intent
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import com.weldetor.tv.AppStartTest
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** TV Mode from the TV Channels screen's pill: numbered channel rail, a remote digit tunes that channel. */
class TvModeJobTest : AppStartTest() {

    @Test
    fun channelsPillOpensTvModeAndADigitTunesItsChannel() {
        launch(bigScreen = true)
        assertTrue(settleUntilShown("Channels"))
        tap("Channels")
        assertTrue(settleUntilShown("TV Mode"))
        tap("TV Mode")
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(TvModeActivity::class.java.name, intent.component?.className)
        val tvMode = Robolectric.buildActivity(TvModeActivity::class.java, intent).setup().get()
        activity = tvMode
        assertTrue(settle { texts().containsAll(listOf("1", "Sport One", "2", "Arena 101")) })
        val player = ViewModelProvider(tvMode)[PlayerViewModel::class.java]
        // The first channel with a stream is tuned at once; "2" on the remote tunes channel 2 after the pad's pause.
        assertTrue(settle { player.activeLink.url == backend.baseUrl() + "hls/index.m3u8" })
        tvMode.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2))
        tvMode.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_2))
        assertTrue(settle(5_000) { player.activeLink.url == backend.baseUrl() + "hls/index.m3u8?ch=101" })
    }
}
