/*
 * Adapts two sub-tab pill renderers to the two-argument function interface, so either can be
 * passed where a Composer-and-int callback is expected. The constructor stores every argument once
 * in final fields. invoke casts its first argument to Composer and unboxes its second as an
 * Integer. It then forwards both, after the stored values, to the category screen renderer when
 * kind is 0, or to the TV channel screen renderer for any other kind.
 */
package com.weldetor.tv.ui.screen;

import com.weldetor.tv.ui.tv.TvChannelScreenKt;

import l0.q;
import q0.t_2;
import l8.Function0;
import l8.Function2;
import Z.Composer;

// Lambda holder: kind selects which body invoke runs.
public final class CategoryContentHandler implements Function2 {
    public final int kind;
    public final String text;
    public final int position;
    public final boolean selected;
    /**
     * Typed as Object because the two renderers take different state types; invoke casts it to q
     * for kind 0 and to t_2 otherwise, so a wrong pairing fails with ClassCastException when
     * invoke runs, not at construction.
     */
    public final Object state;
    public final Function0 callback;
    public final int flags;
    public final int flags2;

    public CategoryContentHandler(String text, int position, boolean selected, Object state, Function0 callback, int flags, int flags2, int kind) {
        this.kind = kind;
        this.text = text;
        this.position = position;
        this.selected = selected;
        this.callback = callback;
        this.flags = flags;
        this.flags2 = flags2;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Composer it = (Composer) p;
                // Unboxing throws NullPointerException if p2 is null and ClassCastException if it
                // is not an Integer.
                int changed = ((Integer) p2).intValue();
                return CategroyScreenKt.renderSubTabPill(text, position, selected, (q) state, callback, flags, flags2, it, changed);
            default:
                Composer it2 = (Composer) p;
                int changed2 = ((Integer) p2).intValue();
                return TvChannelScreenKt.renderSubTabPill(text, position, selected, (t_2) state, callback, flags, flags2, it2, changed2);
        }
    }
}
