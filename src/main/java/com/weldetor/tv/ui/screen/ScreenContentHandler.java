/*
 * Packs the arguments for three composable renderers into one two-argument function. Kind 0
 * renders the channel options sheet on the category screen, kind 1 the playlist detail search bar,
 * and any other kind the playlist detail channel options sheet. Each branch casts the Composer and
 * unboxes the changed int from invoke's arguments. It then casts payload, callback and state to
 * the types its renderer needs and forwards them with flag, the three Function0 values and index.
 * The second constructor fixes kind to 1 and takes the search-bar argument types directly.
 */
package com.weldetor.tv.ui.screen;

import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks;
import com.weldetor.tv.core.model.M3uChannel;

import q0.t_2;
import Y7.e_2;
import l8.Function0;
import l8.Function1;
import l8.Function2;
import Z.Composer;

// Lambda holder: kind selects which body invoke runs.
public final class ScreenContentHandler implements Function2 {
    public final int kind;
    public final Object payload;
    public final boolean flag;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final e_2 callback;
    /**
     * Holds a Function0 for kinds 0 and 2 but a t_2 for kind 1, so the constructor used must match
     * the kind.
     */
    public final Object state;
    public final int index;

    /**
     * The order differs from the kind 1 constructor: here flag comes right after payload, while
     * there it follows the first Function0.
     */
    public ScreenContentHandler(Object payload, boolean flag, Function0 first, Function0 second, Function0 third, Function0 callback, Function0 state, int index, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Composer it = (Composer) p;
                int changed = ((Integer) p2).intValue();
                Function0 state = (Function0) this.state;
                int index = this.index;
                // The renderer gets payload, flag, first, second, third, callback, state and index
                // in that order; swapping any two Function0 values would compile but wire up the
                // wrong actions.
                return CategroyScreenKt.renderChannelOptionsSheet((ChannelWithLinks) payload, flag, first, second, third, (Function0) callback, state, index, it, changed);
            case 1:
                Composer it2 = (Composer) p;
                int changed2 = ((Integer) p2).intValue();
                t_2 state2 = (t_2) this.state;
                int index2 = this.index;
                // Here the order changes: callback, as a Function1, comes second and flag sits
                // between first and second, matching the search bar's parameter list.
                return PlaylistDetailScreenKt.renderSearchBar((String) payload, (Function1) callback, first, flag, second, third, state2, index2, it2, changed2);
            default:
                Composer it3 = (Composer) p;
                int changed3 = ((Integer) p2).intValue();
                Function0 state3 = (Function0) this.state;
                int index3 = this.index;
                return PlaylistDetailScreenKt.invokeChannelOptionsSheet((M3uChannel) payload, flag, first, second, third, (Function0) callback, state3, index3, it3, changed3);
        }
    }

    /**
     * Fixes kind to 1, so invoke always renders the search bar with these typed arguments.
     */
    public ScreenContentHandler(String payload, Function1 callback, Function0 first, boolean flag, Function0 second, Function0 third, t_2 state, int index) {
        this.kind = 1;
        this.payload = payload;
        this.callback = callback;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.state = state;
        this.index = index;
    }
}
