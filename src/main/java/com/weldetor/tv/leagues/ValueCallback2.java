/*
 * Holds one b0_2 value and, when invoked with a single argument, passes both to one of four
 * handlers, casting the argument to suit the chosen handler. Variant 0 unboxes a Boolean for
 * setNotificationEnabled, variants 1 and 2 cast it to PlayerLeader for the two player-selection
 * handlers, and any other variant casts it to String for onSearchChanged.
 */
package com.weldetor.tv.leagues;

import Z.b0_2;
import l8.c_2;

public final class ValueCallback2 implements c_2 {
    // Selects which handler this lambda forwards to.
    public final int switching_field;
    public final b0_2 onTabSelected;

    public ValueCallback2(int variant, b0_2 state) {
        this.switching_field = variant;
        this.onTabSelected = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.switching_field) {
            case 0:
                // Only this branch unboxes the argument, so a null argument throws
                // NullPointerException here, while the other branches pass null through their
                // casts.
                boolean booleanValue = ((Boolean) arg).booleanValue();
                return DetailSheetsKt$NotificationSheet$1.setNotificationEnabled(this.onTabSelected, booleanValue);
            case 1:
                // Variants 1 and 2 take the same argument type but call different handlers in the
                // same class, so their numbers must not be swapped.
                return LeagueDetailScreenKt$LeagueDetailScreen$4$4.selectPlayer(this.onTabSelected, (PlayerLeader) arg);
            case 2:
                return LeagueDetailScreenKt$LeagueDetailScreen$4$4.selectPlayerFromList(this.onTabSelected, (PlayerLeader) arg);
            // Covers 3 and every unlisted value; a non-String argument throws ClassCastException
            // here.
            default:
                return LeaguesHubScreenKt.onSearchChanged(this.onTabSelected, (String) arg);
        }
    }
}
