/*
 * Runnable bound to a VideoActivity. When which is 0, run hides the controls; any other value
 * starts the auto-hide path.
 */
package com.weldetor.tv.player;

public final class VideoActivityRunnable implements Runnable {
        public final int which;
        public final VideoActivity activity;

        public VideoActivityRunnable(VideoActivity activity, int which) {
                this.which = which;
                this.activity = activity;
        }

        @Override
        public final void run() {
                // Only an exact 0 hides the controls. Every other value, negative or positive,
                // takes the auto-hide path.
                switch (this.which) {
                        case 0:
                                VideoActivity.hideControlsFromRunnable(this.activity);
                                return;
                        default:
                                VideoActivity.startAutoHideFromCreate(this.activity);
                                return;
                }
        }
}
