/*
 * Routes one invoke call to one of two static handlers. The choice comes from the int fixed at
 * construction, and the handler gets the two captured objects plus the call's argument.
 */
package com.weldetor.tv.ui.component;

import Z.V0_2;

import l8.c_2;

import q0.w_2;

public final class CountdownOrIconFunction implements c_2 {
    /**
     * Only 0 picks the countdown handler. Every other value, including 1, 7 or -3, takes the
     * default branch and reaches onChipFocusChanged.
     */
    public final int selector;

    public final Object first;
    public final Object second;

    public CountdownOrIconFunction(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The argument must be an f1.b_2 here; a different type throws ClassCastException
                // before the handler runs.
                f1.b_2 density = (f1.b_2) obj;
                return EventCountdownBarKt.scrollOffsetModifier((w.c_2) this.first, (V0_2) this.second, density);
            default:
                w_2 trophiesCardUpdate = (w_2) obj;
                return TournamentIconRowKt.onChipFocusChanged((B8.e_2) this.first, (G.b_2) this.second, trophiesCardUpdate);
        }
    }
}
