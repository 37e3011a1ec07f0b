package app.player

import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.media3.exoplayer.ExoPlayer

class DoubleTapSeekListener(
    private val player: ExoPlayer,
    private val handler: Handler,
    private val isDoubleTapDeferral: Runnable
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val width = PlayerHelper.defaultPlayerView.width
        // Before layout the width is 0 and the tap does nothing, but it is still consumed.
        if (width > 0) {
            // Right half seeks forward, left half seeks back
            if (e.x > (width.toFloat() / 2.0f)) {
                val newTime = player.currentPosition + 10000L
                player.seekTo(newTime)
                PlayerHelper.showVolumeOverlay(handler, isDoubleTapDeferral, "+10s")
            } else {
                // Backward seeks clamp at 0: from 4 s it lands on 0, not -6 s. Forward seeks are
                // not clamped here.
                val newTime = player.currentPosition - 10000L
                player.seekTo(newTime.coerceAtLeast(0L))
                PlayerHelper.showVolumeOverlay(handler, isDoubleTapDeferral, "-10s")
            }
        }
        // Returning true consumes every double tap.
        return true
    }
}
