/*
 * Holds two values and passes them, with the invocation argument cast to u_2, to one of three list
 * builders. Variant 0 sends a b0_2 and a V0_2 to buildTabRow, variant 1 sends a LinkedHashMap and
 * a SimpleDateFormat to fixtureGroupItems, and any other variant sends a List and a c_2 to
 * fixtureListItems.
 */
package com.weldetor.tv.leagues;

import D.u_2;
import Z.V0_2;
import Z.b0_2;
import l8.c_2;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;

public final class StateCallback implements c_2 {
    // Selects which content builder this lambda forwards to.
    public final int switching_field;
    public final Object onTabSelected;
    public final Object source;

    /**
     * The variant comes first here and the two values follow, in the order the target of that
     * variant expects them.
     */
    public StateCallback(int variant, Object first, Object second) {
        this.switching_field = variant;
        this.onTabSelected = first;
        this.source = second;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.switching_field;
        // The argument is cast before the switch, so every variant needs a u_2 argument; a wrongly
        // typed one throws ClassCastException before any builder runs.
        u_2 lazyListScope = (u_2) arg;
        switch (variant) {
            case 0:
                return DetailSheetsKt$PlayerDetailSheet$3.buildTabRow((b0_2) this.onTabSelected, (V0_2) this.source, lazyListScope);
            case 1:
                return LeagueTabsContentKt.fixtureGroupItems((LinkedHashMap) this.onTabSelected, (SimpleDateFormat) this.source, lazyListScope);
            default:
                // Every variant other than 0 and 1 lands here and casts the held values to List
                // and c_2.
                return LeagueTabsContentKt.fixtureListItems((List) this.onTabSelected, (c_2) this.source, lazyListScope);
        }
    }
}
