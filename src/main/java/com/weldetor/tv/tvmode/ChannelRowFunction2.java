/*
 * Bundles the arguments of one of two call sites into a single l8.e_2, so they can be stored and
 * run later through invoke. Each constructor fixes kind and fills the shared fields. invoke
 * switches on kind, casts its two arguments to m_2 and Integer, and forwards them with the stored
 * values to a static method of TvModeScreenKt or SearchScreenKt. The same fields hold different
 * types for each kind, so a value stored by one constructor must match the casts in its own
 * branch.
 */
package com.weldetor.tv.tvmode;

import Z.m_2;

import com.weldetor.tv.ui.screen.SearchScreenKt;
import com.weldetor.tv.ui.viewnodel.SearchViewModel;

import l0.q;

public final class ChannelRowFunction2 implements l8.e_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final l8.a_2 action;
    public final Object second;
    public final int changed;
    public final int defaults;

    /**
     * Sets kind to 0, which routes invoke to the TvModeScreenKt branch. There first is cast to
     * TvChannelRow and second to q.
     */
    public ChannelRowFunction2(TvChannelRow first, boolean flag, l8.a_2 action, q second, int changed, int defaults) {
        this.kind = 0;
        this.first = first;
        this.flag = flag;
        this.action = action;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 is unboxed, so a null second argument throws NullPointerException before
                // the call.
                return TvModeScreenKt.TvModeScreen$lambda$11$lambda$9((TvChannelRow) this.first, this.flag, this.action, (q) this.second, this.changed, this.defaults, (m_2) obj, ((Integer) obj2).intValue());
            default:
                // Runs for any kind other than 0, and only the second constructor sets such a kind
                // (1). In this branch first is cast to l8.c_2 and second to SearchViewModel.
                return SearchScreenKt.SearchScreen$lambda$33(this.action, this.flag, (l8.c_2) this.first, (SearchViewModel) this.second, this.changed, this.defaults, (m_2) obj, ((Integer) obj2).intValue());
        }
    }

    public ChannelRowFunction2(l8.a_2 action, boolean flag, l8.c_2 first, SearchViewModel second, int changed, int defaults) {
        this.kind = 1;
        this.action = action;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }
}
