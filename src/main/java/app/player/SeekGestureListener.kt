/*
 * Turns drags on the player view into seeking, brightness or volume changes, keeping the start
 * point and starting values in the shared GestureState from ACTION_DOWN. The first move past the
 * threshold fixes the mode for the rest of the gesture: 1 seek, 2 brightness, 3 volume, 0
 * undecided. Seeking only previews its target while dragging and calls seekTo on release.
 * Brightness and volume apply at once, and each change reposts the hide runnable 700 ms ahead.
 * Returning false leaves the event for other handlers.
 */
package app.player

import androidx.compose.runtime.State

import android.app.Activity
import android.media.AudioManager
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.media3.exoplayer.ExoPlayer

import com.weldetor.tv.R

// Player touch handling: horizontal drags seek, vertical drags change brightness (left half) or volume (right half).
class SeekGestureListener(val detector: GestureDetector, val state: GestureState, val player: ExoPlayer, val audio: AudioManager, val activity: Activity?, val flag: State<Boolean>, val handler: Handler, val hideRunnable: Runnable) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // While the flag is true every event is ignored, the gesture detector included.
        if (flag.value) return false
        detector.onTouchEvent(event)
        // Masking with 0xFF, as ACTION_MASK does, strips the pointer-index bits from the action
        // code.
        when (event.action and 0xFF) {
            MotionEvent.ACTION_DOWN -> {
                state.startX = event.x; state.startY = event.y
                state.startPosition = player.currentPosition; state.mode = 0
                state.startVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                state.startBrightness = state.brightness
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - state.startX; val dy = event.y - state.startY
                if (state.mode == 0) {
                    if (PlayerScreen.defaultPlayerView.isControllerFullyVisible) return false
                    // Seeking needs more than 30 px horizontally, at least 1.5 times the vertical
                    // distance, and a non-live item. dx 40 with dy 20 seeks. dx 40 with dy 30
                    // fails both tests and stays undecided.
                    if (!player.isCurrentMediaItemLive && Math.abs(dx) > 30f && Math.abs(dx) > Math.abs(dy) * 1.5f) state.mode = 1
                    else if (Math.abs(dy) > 30f) state.mode = (if (state.startX < (PlayerScreen.defaultPlayerView.width) / 2f) 2 else 3)
                    else return false
                }
                when (state.mode) {
                    1 -> {
                        val total = player.duration; if (total <= 0) return true
                        // A zero width is replaced by 1; a drag across the full width moves by the
                        // whole duration.
                        val percent = dx / (PlayerScreen.defaultPlayerView.width.let { if (it > 0) it else 1 }.toFloat())
                        // Width 1000, dx 250, duration 600000 ms and start 60000 give 210000 ms,
                        // shown as 00:03:30; the result is clamped to the media's length.
                        state.seekTarget = (state.startPosition + percent * total).toLong().coerceIn(0L, total)
                        val secs = state.seekTarget / 1000
                        PlayerScreen.showVolumeOverlay(handler, hideRunnable, String.format("%02d:%02d:%02d", secs / 3600, (secs % 3600) / 60, secs % 60))
                    }
                    2 -> {
                        val percent = -dy / (PlayerScreen.defaultPlayerView.height.let { if (it > 0) it else 1 }.toFloat())
                        // A full-height upward drag adds 1.0; the result is clamped to 0.05 to
                        // 1.0.
                        val b = (state.startBrightness + percent * 1.0f).coerceIn(0.05f, 1.0f)
                        state.brightness = b
                        activity?.window?.let { val lp = it.attributes; lp.screenBrightness = b; it.attributes = lp }
                        PlayerScreen.volumeBox.visibility = View.GONE
                        PlayerScreen.currentBrightness.text = "${(b * 100).toInt()}%"; PlayerScreen.brightnessBox.visibility = View.VISIBLE
                        handler.removeCallbacks(hideRunnable); handler.postDelayed(hideRunnable, 700)
                    }
                    3 -> {
                        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        val percent = -dy / (PlayerScreen.defaultPlayerView.height.let { if (it > 0) it else 1 }.toFloat())
                        // With max 15, an upward drag of a third of the height rounds to +5 steps,
                        // clamped to 0..max.
                        val vol = (state.startVolume + Math.round(percent * max)).coerceIn(0, max)
                        audio.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0)
                        PlayerScreen.brightnessBox.visibility = View.GONE
                        PlayerScreen.currentVolume.text = "${(vol * 100 / max)}%"
                        PlayerScreen.volumeIcon.setImageResource(if (vol == 0) R.drawable.ic_volume_off else R.drawable.ic_volume_up)
                        PlayerScreen.volumeBox.visibility = View.VISIBLE
                        handler.removeCallbacks(hideRunnable); handler.postDelayed(hideRunnable, 700)
                    }
                    else -> return false
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A seekTarget of -1 means no target was set, and both fields are reset after
                // every gesture.
                if (state.mode == 1 && state.seekTarget >= 0) player.seekTo(state.seekTarget)
                state.seekTarget = -1; state.mode = 0
            }
        }
        return false
    }
}
