package app.player

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LinkRetryCoroutine(
    private val player: ExoPlayer,
    private val viewmodel: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first check happens 2 s after launch.
        delay(2000L)

        // Every 2 s: after 25 s of buffering with almost nothing buffered ahead,
        // restart playback once, then switch to the next link
        do {
            // Any state other than buffering clears the timer, so the 25 s must be continuous.
            if (player.playbackState != Player.STATE_BUFFERING) {
                PlayerHelper.lastRefreshTime = 0L
            } else {
                val now = System.currentTimeMillis()
                if (PlayerHelper.lastRefreshTime == 0L) PlayerHelper.lastRefreshTime = now

                // Started at 10 000 ms and checked at 35 000 ms, the difference is 25 000, so it
                // acts.
                if (now - PlayerHelper.lastRefreshTime >= 25000) {
                    val currentPos = player.currentPosition
                    val duration = player.bufferedPosition

                    if (duration - currentPos < 1500) {
                        if (player.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
                            // The first stall seeks to the current position and restarts playback.
                            // A later stall switches link, at most once every 15 s.
                            if (PlayerHelper.stateFlag < 1) {
                                PlayerHelper.stateFlag++
                                player.seekTo(currentPos)
                                player.prepare()
                                player.playWhenReady = true
                                // Clearing the timer demands another full 25 s before the next
                                // step.
                                PlayerHelper.lastRefreshTime = 0L
                            } else if (now - PlayerHelper.refreshDeadline >= 15000) {
                                PlayerHelper.refreshDeadline = now
                                PlayerHelper.stateFlag = 0
                                viewmodel.tryNextLink()
                                PlayerHelper.lastRefreshTime = 0L
                            }
                        }
                    }
                }
            }
            delay(2000L)
        } while (true)
    }
}
