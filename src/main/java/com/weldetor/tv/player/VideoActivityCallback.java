/*
 * Zero-argument callback bound to a VideoActivity that picks an action by which. 0 toggles control
 * visibility, 1 finishes the activity, 2 seeks backward, and any other value seeks forward.
 */
package com.weldetor.tv.player;

import l8.a_2;

public final class VideoActivityCallback implements a_2 {
        public final int which;
        public final VideoActivity activity;

        public VideoActivityCallback(VideoActivity activity, int which) {
                this.which = which;
                this.activity = activity;
        }

        @Override
        public final Object invoke() {
                switch (this.which) {
                        case 0:
                                return VideoActivity$onCreate$6$1$1.toggleControlsVisibility(this.activity);
                        case 1:
                                return VideoActivity$onCreate$6$1$1.finishActivity(this.activity);
                        case 2:
                                return VideoActivity$onCreate$6$1$1.seekBackward(this.activity);
                        // Any value other than 0, 1 or 2 lands here, including negatives and
                        // numbers above 3, so it seeks forward.
                        default:
                                return VideoActivity$onCreate$6$1$1.seekForward(this.activity);
                }
        }
}
