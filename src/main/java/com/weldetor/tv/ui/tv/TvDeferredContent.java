/*
 * A composable body that captures an item, a flag, an action, a state object and an index. On each
 * call it draws one of three cards, picked by kind: 0 draws a sidebar nav item with a
 * FocusRequester, 1 draws an M3U channel card, and any other value draws a ChannelWithLinks card.
 * The last two receive a second Function0 as the state. The item and state are stored as Object
 * and cast per kind, so their runtime types must match the kind chosen at construction.
 */
package com.weldetor.tv.ui.tv;

import Z.Composer;

import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks;
import com.weldetor.tv.core.model.M3uChannel;

import l8.Function0;
import l8.Function2;

import q0.FocusRequester;

public final class TvDeferredContent implements Function2 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final Function0 action;
    public final Object item;
    public final int index;
    public final Object state;
    public final boolean flag;

    public TvDeferredContent(Object item, boolean flag, Function0 action, Object state, int index, int kind) {
        this.kind = kind;
        this.item = item;
        this.flag = flag;
        this.action = action;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The change flags arrive boxed, so a null here throws NullPointerException on unboxing.
        // Otherwise they pass unchanged, with the composer, to the chosen renderer.
        int changed = (Integer) changedArg;
        int i = this.kind;
        Object item = this.item;
        boolean flag = this.flag;
        Function0 function0 = this.action;
        Object state = this.state;
        int index = this.index;
        Composer composer = (Composer) composerArg;
        switch (i) {
            case 0:
                return TvSidebarKt.recomposeSidebarNavItem((NavItem) item, flag, function0, (FocusRequester) state, index, composer, changed);
            case 1:
                return TvChannelScreenKt.renderM3uChannelCard((M3uChannel) item, flag, function0, (Function0) state, index, composer, changed);
            default:
                return TvChannelScreenKt.renderChannelCard((ChannelWithLinks) item, flag, function0, (Function0) state, index, composer, changed);
        }
    }
}
