/*
 * Binds a ChannelWithLinks record, a context and a state object into a no-argument callback. That
 * callback runs copyStreamUrl for kind 0 and shareStreamUrl for any other kind.
 */
package com.weldetor.tv.ui.screen;

import Z.b0_2;

import android.content.Context;

import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks;

import l8.Function0;

// Lambda holder: kind selects which body invoke runs.
public final class ChannelLinksProvider implements Function0 {
    public final int kind;
    public final ChannelWithLinks links;
    public final Context context;
    public final b0_2 state;

    /**
     * Nothing is checked here; a null links or context reaches the screen function unchanged when
     * invoke runs.
     */
    public ChannelLinksProvider(ChannelWithLinks links, Context context, b0_2 state, int kind) {
        this.kind = kind;
        this.links = links;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return CategroyScreenKt.copyStreamUrl(links, context, state);
            default:
                return CategroyScreenKt.shareStreamUrl(links, context, state);
        }
    }
}
