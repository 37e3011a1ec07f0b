/*
 * Holds a list, a boolean, a c_2 value and an int. When invoked with two arguments, it forwards
 * them, together with the held values, to one of two LeagueDetailScreenKt functions and returns
 * that function's result. Variant 0 selects LeaderListComposable and any other value selects
 * LeaderListSection.
 */
package com.weldetor.tv.leagues;

import Z.m_2;
import l8.c_2;
import l8.e_2;

import java.util.List;

public final class LeagueGridCallback implements e_2 {
    // Selects which composable this lambda forwards to.
    public final int switching_field;
    public final List onTabSelected;
    public final boolean isPreferred;
    public final c_2 source;
    public final int followed;

    /**
     * Parameter order differs from the field order, with the variant last, so constructor call
     * sites must keep to this order.
     */
    public LeagueGridCallback(List list, boolean preferred, c_2 callback, int flags, int variant) {
        this.switching_field = variant;
        this.onTabSelected = list;
        this.isPreferred = preferred;
        this.source = callback;
        this.followed = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int variant = this.switching_field;
        // The first argument is cast to m_2 and the second is unboxed as an int. A wrongly typed
        // argument throws ClassCastException, and a null second argument throws
        // NullPointerException, before either target runs.
        m_2 composer = (m_2) composerArg;
        int intValue = ((Integer) changed).intValue();
        switch (variant) {
            case 0:
                boolean preferred = this.isPreferred;
                c_2 callback = this.source;
                int flags = this.followed;
                return LeagueDetailScreenKt.LeaderListComposable(this.onTabSelected, preferred, callback, flags, composer, intValue);
            // Any value other than 0, negatives included, lands here. Both targets receive the
            // held values in the same order: list, boolean, c_2 value, int, then the two
            // invocation arguments.
            default:
                boolean sectionPreferred = this.isPreferred;
                c_2 sectionCallback = this.source;
                int sectionFlags = this.followed;
                return LeagueDetailScreenKt.LeaderListSection(this.onTabSelected, sectionPreferred, sectionCallback, sectionFlags, composer, intValue);
        }
    }
}
