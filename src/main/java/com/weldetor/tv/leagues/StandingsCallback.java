/*
 * Holds a value and an int, and forwards them with the two invocation arguments to one of three
 * composables. Variant 0 casts the value to CricketLeagueStandings for CricketTableContent,
 * variant 1 to CricketStandingRow for CricketRowContent, and any other variant to a_2 for
 * LeaguesHubScreenKt.followingHeader.
 */
package com.weldetor.tv.leagues;

import Z.m_2;
import l8.a_2;
import l8.e_2;

public final class StandingsCallback implements e_2 {
    // Selects which composable this lambda forwards to.
    public final int switching_field;
    /**
     * Typed Object so that one class can carry three different types; the matching cast is chosen
     * by the variant in invoke.
     */
    public final Object onTabSelected;
    public final int followed;

    public StandingsCallback(Object source, int flags, int variant) {
        this.switching_field = variant;
        this.onTabSelected = source;
        this.followed = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int variant = this.switching_field;
        m_2 composer = (m_2) composerArg;
        // Unboxing happens before the switch, so a null second argument fails even before the held
        // value is cast.
        int intValue = ((Integer) changed).intValue();
        switch (variant) {
            case 0:
                return LeagueDetailScreenKt.CricketTableContent((CricketLeagueStandings) this.onTabSelected, this.followed, composer, intValue);
            case 1:
                return LeagueDetailScreenKt.CricketRowContent((CricketStandingRow) this.onTabSelected, this.followed, composer, intValue);
            default:
                return LeaguesHubScreenKt.followingHeader((a_2) this.onTabSelected, this.followed, composer, intValue);
        }
    }
}
