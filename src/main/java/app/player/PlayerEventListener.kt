package app.player

import android.os.Handler
import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.weldetor.tv.R
import com.weldetor.tv.player.video.util.TrackSelectionDialog
import com.weldetor.tv.player.viewmodel.PlayerViewModel

class PlayerEventListener(
    private val player: ExoPlayer,
    private val viewmodel: PlayerViewModel
) : Player.Listener {
    private val handler = Handler(player.applicationLooper)

    /**
     * Only buffering and ready are acted on; the progress bar shows only while buffering.
     */
    override fun onPlaybackStateChanged(state: Int) {
        PlayerHelper.progressBar.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE

        // A failure on tvConnecting is swallowed so the steps below still run.
        runCatching {
            PlayerHelper.connectingText.visibility = View.GONE
        }

        if (state == Player.STATE_BUFFERING) {
            // Only the first entry into buffering is stamped. LinkRetryCoroutine measures its 25 s
            // from this time.
            if (PlayerHelper.lastRefreshTime == 0L) {
                PlayerHelper.lastRefreshTime = System.currentTimeMillis()
            }
        } else if (state == Player.STATE_READY) {
            // Reaching ready clears the restart count and the buffering timer.
            PlayerHelper.stateFlag = 0
            PlayerHelper.lastRefreshTime = 0

            // An open dialog is dismissed before a new one is built for the current tracks.
            if (PlayerHelper.trackDialog?.isAdded == true) {
                PlayerHelper.trackDialog?.dismissAllowingStateLoss()
            }
            PlayerHelper.trackDialog = TrackSelectionDialog.createForTracksAndParameters(
                R.string.title_dialog,
                player.currentTracks,
                PlayerHelper.trackSelector.parameters,
                true, true, { PlayerHelper.trackSelector.setParameters(it) }, null
            )
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Source and decoder errors switch to the next link, at most once every 10 seconds
        if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
            error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS ||
            error.errorCode == PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND ||
            error.errorCode == PlaybackException.ERROR_CODE_DECODING_FAILED ||
            error.errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED
        ) {
            val now = System.currentTimeMillis()
            // refreshDeadline is shared with LinkRetryCoroutine, so both paths throttle each
            // other. An error 4 s after the last switch is handled once the 10 s have passed.
            if (now - PlayerHelper.refreshDeadline >= 10000) {
                PlayerHelper.refreshDeadline = now
                viewmodel.tryNextLink()
            } else {
                val delay = 10000 - (now - PlayerHelper.refreshDeadline)
                handler.postDelayed({
                    if (!player.isReleased && player.playerError === error) onPlayerError(error)
                }, delay)
            }
        }
    }
}
