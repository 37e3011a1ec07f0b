/*
 * Wraps one stored object as a no-argument callback. Kind 0 calls onClearCategory on a
 * ChannelTabViewModel, kind 1 calls openTvMode with a Context, and any other kind runs the
 * playlist detail clear action on a Function0.
 */
package com.weldetor.tv.ui.screen;

import android.content.Context;

import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel;

import l8.Function0;

// Lambda holder: kind selects which body invoke runs.
public final class ViewModelProvider implements Function0 {
    public final int kind;
    /**
     * Its type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object payload;

    public ViewModelProvider(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return CategroyScreenKt.onClearCategory((ChannelTabViewModel) payload);
            case 1:
                return CategroyScreenKt.openTvMode((Context) payload);
            default:
                return PlaylistDetailScreenKt.invokeClearAction((Function0) payload);
        }
    }
}
