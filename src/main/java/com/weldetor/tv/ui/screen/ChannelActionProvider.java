/*
 * Turns two playlist detail channel actions into no-argument callbacks: kind 0 calls copyStreamUrl
 * and any other kind calls shareChannelUrl. Both paths pass the same stored context, channel and
 * state object, and return whatever the screen function returns.
 */
package com.weldetor.tv.ui.screen;

import Z.b0_2;

import android.content.Context;

import com.weldetor.tv.core.model.M3uChannel;

import l8.Function0;

// Lambda holder: kind selects which body invoke runs.
public final class ChannelActionProvider implements Function0 {
    public final int kind;
    public final Context context;
    public final M3uChannel channel;
    public final b0_2 state;

    /**
     * The argument order differs from the field order, but each value lands in its same-named
     * field; kind never changes after this, so one instance always runs the same branch.
     */
    public ChannelActionProvider(Context context, M3uChannel channel, b0_2 state, int kind) {
        this.kind = kind;
        this.context = context;
        this.channel = channel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                M3uChannel channel = this.channel;
                b0_2 state = this.state;
                return PlaylistDetailScreenKt.copyStreamUrl(context, channel, state);
            default:
                M3uChannel channel2 = this.channel;
                b0_2 state2 = this.state;
                return PlaylistDetailScreenKt.shareChannelUrl(context, channel2, state2);
        }
    }
}
