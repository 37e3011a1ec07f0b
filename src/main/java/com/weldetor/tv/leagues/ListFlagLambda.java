/*
 * Holds a list, a boolean and an int, and forwards them with the two invocation arguments to one
 * of two DetailSheetsKt functions. Variant 0 calls renderPlayerTrophiesTab and any other value
 * calls renderPlayerTrophiesList. Both targets take identical arguments, so the variant alone
 * decides which one runs.
 */
package com.weldetor.tv.leagues;

import Z.m_2;
import l8.e_2;

import java.util.List;

public final class ListFlagLambda implements e_2 {
    // Selects which composable this lambda forwards to.
    public final int switching_field;
    public final boolean isPreferred;
    public final List onTabSelected;
    public final int followed;

    /**
     * The variant is the last parameter here but is stored first; list, boolean and int are kept
     * exactly as given, with no null check on the list.
     */
    public ListFlagLambda(List list, boolean preferred, int flags, int variant) {
        this.switching_field = variant;
        this.onTabSelected = list;
        this.isPreferred = preferred;
        this.followed = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int variant = this.switching_field;
        // The second argument is unboxed, so passing null throws NullPointerException. The first
        // argument must be an m_2 or the cast throws ClassCastException.
        m_2 composer = (m_2) composerArg;
        int intValue = ((Integer) changed).intValue();
        switch (variant) {
            case 0:
                boolean preferred = this.isPreferred;
                int flags = this.followed;
                return DetailSheetsKt.renderPlayerTrophiesTab(this.onTabSelected, preferred, flags, composer, intValue);
            // Reached for every variant except 0; the held values are copied into locals and
            // passed in the same order as in case 0.
            default:
                List onBack = this.onTabSelected;
                boolean listPreferred = this.isPreferred;
                int listFlags = this.followed;
                return DetailSheetsKt.renderPlayerTrophiesList(onBack, listPreferred, listFlags, composer, intValue);
        }
    }
}
