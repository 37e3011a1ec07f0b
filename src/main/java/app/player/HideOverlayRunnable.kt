/*
 * Kind 0 sets both shared PlayerScreen overlay boxes to GONE, which also frees their layout space;
 * kind 1 only reads a static receiver field, and other kinds do nothing.
 */
package app.player

import android.view.View

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver

// Shared runnable; kind 0 hides the volume and brightness overlays.
class HideOverlayRunnable(val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                PlayerScreen.volumeBox.visibility = View.GONE; PlayerScreen.brightnessBox.visibility = View.GONE
            }
            1 -> {
                AlarmManagerSchedulerBroadcastReceiver.a
            }
            else -> {
            }
        }
    }

    private fun doNothing() {}
}
