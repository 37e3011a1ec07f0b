/*
 * One-argument callback that pairs a captured value with the call's argument. It hands both to the
 * countdown bar, live card or tournament chip helper picked by the selector.
 */
package com.weldetor.tv.ui.component;

import R0.u_2;

import Z.V0_2;
import Z.Z_2;

import f1.j_2;

import l8.c_2;

import s0.G_2;

public final class EventOrLiveFunction implements c_2 {

    public final int selector;
    public final Object value;

    /**
     * The parameter order is (value, selector), the reverse of the sibling classes that take the
     * int first.
     */
    public EventOrLiveFunction(Object obj, int i) {
        this.selector = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 needs a Z_2 value, 1 a String, and any other value a V0_2.
        switch (this.selector) {
            case 0:
                return EventCountdownBarKt.applyScrollOffset((Z_2) this.value, (j_2) obj);
            case 1:
                return LiveCardKt.applyCardSemantics((String) this.value, (u_2) obj);
            default:
                return TournamentIconRowKt.applyChipScale((V0_2) this.value, (G_2) obj);
        }
    }
}
