/*
 * Forwards a held value and two invocation arguments to one of two composables. The constructor
 * decides which: the MatchEvent constructor fixes variant 1, which routes to
 * ScoreCenterActivityKt.eventRowEntry, and the boolean-first constructor fixes variant 0, which
 * routes to DetailSheetsKt.renderNotifSwitch.
 */
package com.weldetor.tv.leagues;

import Z.m_2;
import com.weldetor.tv.livescore.MatchEvent;
import com.weldetor.tv.scorecenter.ScoreCenterActivityKt;
import l8.c_2;
import l8.e_2;

public final class MatchEventLambda implements e_2 {

    /**
     * Declared as Object because it holds either a MatchEvent or a c_2, depending on which
     * constructor ran. invoke casts it to the type that matches the variant.
     */
    public final Object onTabSelected;
    // Selects which composable this lambda forwards to.
    public final int switching_field;
    public final boolean isPreferred;
    public final int followed;

    /**
     * Always sets variant 1, so this instance will treat the stored value as a MatchEvent.
     */
    public MatchEventLambda(MatchEvent matchEvent, boolean preferred, int flags) {
        this.switching_field = 1;
        this.onTabSelected = matchEvent;
        this.isPreferred = preferred;
        this.followed = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int variant = this.switching_field;
        m_2 composer = (m_2) composerArg;
        // A null second argument fails when unboxed. Because each constructor fixes the variant,
        // the casts in the two branches always line up with the stored type.
        int intValue = ((Integer) changed).intValue();
        switch (variant) {
            case 0:
                boolean preferred = this.isPreferred;
                c_2 follow = (c_2) this.onTabSelected;
                int flags = this.followed;
                // Argument order differs from the other branch: the boolean comes first, then the
                // c_2 value, then the int.
                return DetailSheetsKt.renderNotifSwitch(preferred, follow, flags, composer, intValue);
            default:
                MatchEvent matchEvent = (MatchEvent) this.onTabSelected;
                boolean eventPreferred = this.isPreferred;
                int eventFlags = this.followed;
                // Any variant other than 0 reaches this branch; through the constructors shown,
                // that only happens for variant 1.
                return ScoreCenterActivityKt.eventRowEntry(matchEvent, eventPreferred, eventFlags, composer, intValue);
        }
    }

    /**
     * Always sets variant 0, which makes invoke cast the stored value to c_2 and call
     * renderNotifSwitch.
     */
    public MatchEventLambda(boolean preferred, c_2 follow, int flags) {
        this.switching_field = 0;
        this.isPreferred = preferred;
        this.onTabSelected = follow;
        this.followed = flags;
    }
}
