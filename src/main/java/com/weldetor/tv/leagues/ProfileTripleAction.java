/*
 * Holds one V0_2 and two b0_2 values and, when invoked with no arguments, passes all three in that
 * order to one of two handlers. Variant 0 calls onNotifBellClick from the player detail sheet, and
 * any other variant calls onFollowTapped from the team profile sheet.
 */
package com.weldetor.tv.leagues;

import Z.V0_2;
import Z.b0_2;
import l8.a_2;

public final class ProfileTripleAction implements a_2 {
    // Selects which action this lambda forwards to.
    public final int switching_field;
    public final V0_2 onTabSelected;
    public final b0_2 source;
    public final b0_2 followed;

    /**
     * The three states are stored as given, with no null checks. secondState becomes source and
     * thirdState becomes followed, which is the order both handlers receive them in.
     */
    public ProfileTripleAction(V0_2 firstState, b0_2 secondState, b0_2 thirdState, int variant) {
        this.switching_field = variant;
        this.onTabSelected = firstState;
        this.source = secondState;
        this.followed = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                b0_2 state = this.followed;
                return DetailSheetsKt$PlayerDetailSheet$3.onNotifBellClick(this.onTabSelected, this.source, state);
            default:
                // Any variant other than 0 lands here, negatives included.
                return DetailSheetsKt$TeamProfileSheet$4.onFollowTapped(this.onTabSelected, this.source, this.followed);
        }
    }
}
