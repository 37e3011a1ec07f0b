/*
 * Holds three untyped values in a no-argument function. Variant 0 treats them as three Z.b0_2 for
 * OnFollowTapped; any other variant treats them as a StandingsViewModel and two Strings for
 * ToggleFollowAction.
 */
package com.weldetor.tv.leagues;

import kotlin.jvm.functions.Function0;

// Lambda with two bodies; variant selects which one runs.
public final class LeagueDetailThunk implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Accepts any objects; a type mismatch with the chosen variant shows up only as a
     * ClassCastException when invoke runs.
     */
    public LeagueDetailThunk(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LeagueDetailScreenKt.OnFollowTapped((Z.b0_2) this.first, (Z.b0_2) this.second, (Z.b0_2) this.third);
            default:
                return LeagueDetailScreenKt.ToggleFollowAction((StandingsViewModel) this.first, (String) this.second, (String) this.third);
        }
    }
}
