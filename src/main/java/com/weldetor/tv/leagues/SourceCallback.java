/*
 * Holds one value and passes it, with the invocation argument cast to u_2, to one of two item
 * builders. Variant 0 treats the value as a List for TrophiesTab2, and any other variant treats it
 * as CricketLeagueStandings for CricketTableItems.
 */
package com.weldetor.tv.leagues;

import D.u_2;
import l8.c_2;

import java.util.List;

public final class SourceCallback implements c_2 {
    // Selects which content builder this lambda forwards to.
    public final int switching_field;
    /**
     * Typed Object because its real type depends on the variant; the cast in invoke throws
     * ClassCastException if the two do not match.
     */
    public final Object onTabSelected;

    public SourceCallback(Object source, int variant) {
        this.switching_field = variant;
        this.onTabSelected = source;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.switching_field) {
            case 0:
                return DetailSheetsKt.TrophiesTab2((List) this.onTabSelected, (u_2) scope);
            default:
                return LeagueDetailScreenKt.CricketTableItems((CricketLeagueStandings) this.onTabSelected, (u_2) scope);
        }
    }
}
