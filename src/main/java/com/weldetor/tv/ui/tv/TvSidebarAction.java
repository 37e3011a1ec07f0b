/*
 * Forwards one argument, with the stored map and destination, to a TvSidebarKt focus handler. Kind
 * 0 casts the argument to o_2, and every other kind casts it to q0.c_2.
 */
package com.weldetor.tv.ui.tv;

import java.util.Map;

import l8.c_2;
import q0.o_2;

public final class TvSidebarAction implements c_2 {
    public final int kind;
    public final Map map;
    public final TvDestination destination;

    /**
     * The constructor takes kind last, unlike the field order.
     */
    public TvSidebarAction(Map map, TvDestination destination, int kind) {
        this.kind = kind;
        this.map = map;
        this.destination = destination;
    }

    // kind selects which TvSidebar focus callback this instance forwards to
    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return TvSidebarKt.onItemFocusChanged(this.map, this.destination, (o_2) p0);
            default:
                // The cast happens only in the chosen branch, so a wrong argument type throws
                // ClassCastException only for the kind that expects the other type.
                return TvSidebarKt.onItemFocusEvent(this.map, this.destination, (q0.c_2) p0);
        }
    }
}
