/*
 * Zero-argument callback that holds one target and dispatches on which. 0 runs the
 * controls-overlay callback, 1 toggles picture-in-picture on a PlayerViewModel, and any other
 * value requests sensor orientation on an Activity.
 */
package com.weldetor.tv.player;

import android.app.Activity;

import com.weldetor.tv.player.viewmodel.PlayerViewModel;

import l8.a_2;

public final class PlayerOverlayLambda implements a_2 {
    public final Object target;
    public final int which;

    public PlayerOverlayLambda(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must have the type that which expects, or the cast throws ClassCastException.
        switch (this.which) {
            case 0:
                return TvPlayerControlsKt$TvControlsOverlay$3.invokeCallback((a_2) this.target);
            case 1:
                return PlayerScreenKt.togglePip((PlayerViewModel) this.target);
            default:
                return PlayerScreenKt.requestSensorOrientation((Activity) this.target);
        }
    }
}
