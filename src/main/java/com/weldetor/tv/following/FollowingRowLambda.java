/*
 * Captures a boolean, an action and an integer for a toggle row. When invoked with a composer and
 * an integer, it forwards them to the following screen's toggle content for variant 0, or to the
 * detail sheet's toggle content for any other variant.
 */
package com.weldetor.tv.following;

import com.weldetor.tv.leagues.DetailSheetsKt;

// Shared two-argument callback; variant selects which screen function receives the captured values.
public final class FollowingRowLambda implements l8.e_2 {
    public final int variant;
    public final boolean flag;
    public final l8.a_2 action;
    public final int changed;

    public FollowingRowLambda(boolean flag, l8.a_2 action, int changed, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int current = this.variant;
        Z.m_2 composer = (Z.m_2) p1;
        // The boxed second argument is unboxed once, before the switch, because both branches need
        // it.
        int intValue = ((Number) p2).intValue();
        switch (current) {
            case 0:
                return FollowingScreenKt.toggleActionContent(this.flag, this.action, this.changed, composer, intValue);
            default:
                return DetailSheetsKt.detailToggleActionContent(this.flag, this.action, this.changed, composer, intValue);
        }
    }
}
