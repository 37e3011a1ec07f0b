/*
 * Turns a channel argument into a call on the playlist detail screen's click logic, using the
 * context and view model stored at construction. kind 0 routes to onChannelClick and any other
 * value to onChannelAction.
 */
package com.weldetor.tv.ui.screen;

import android.content.Context;

import com.weldetor.tv.core.model.M3uChannel;
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;

import l8.Function1;

// Lambda holder: kind selects which body invoke runs.
public final class ChannelClickHandler implements Function1 {
    public final int kind;
    public final Context context;
    public final PlaylistDetailViewModel model;

    public ChannelClickHandler(Context context, PlaylistDetailViewModel model, int kind) {
        this.kind = kind;
        this.context = context;
        this.model = model;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        // The cast happens before the switch, so an argument that is not an M3uChannel throws
        // ClassCastException for every kind; null passes the cast and reaches the handler.
        M3uChannel channel = (M3uChannel) p;
        switch (kind) {
            case 0:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$5$1$9.onChannelClick(context, model, channel);
            default:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$5$1$9.onChannelAction(context, model, channel);
        }
    }
}
