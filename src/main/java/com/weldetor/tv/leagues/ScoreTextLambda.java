/*
 * Holds a string, a float and an int, and forwards them with the two invocation arguments to one
 * of three cell renderers. Variant 0 calls HCellContent, variant 1 calls DCellContent, and any
 * other value calls ScoreCenterActivityKt.renderCrestEntry.
 */
package com.weldetor.tv.leagues;

import Z.m_2;
import com.weldetor.tv.scorecenter.ScoreCenterActivityKt;
import l8.e_2;

public final class ScoreTextLambda implements e_2 {
    // Selects which composable this lambda forwards to.
    public final int switching_field;
    /**
     * Despite its name, this field holds the float size given to the constructor.
     */
    public final float isPreferred;
    public final String onTabSelected;
    public final int followed;

    /**
     * Parameter order is text, size, flags, variant, while the fields are stored under different
     * names; call sites must follow this order.
     */
    public ScoreTextLambda(String text, float size, int flags, int variant) {
        this.switching_field = variant;
        this.onTabSelected = text;
        this.isPreferred = size;
        this.followed = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int variant = this.switching_field;
        m_2 composer = (m_2) composerArg;
        // A null second argument throws NullPointerException when unboxed, whichever branch would
        // have been taken.
        int intValue = ((Integer) changed).intValue();
        switch (variant) {
            case 0:
                float headerSize = this.isPreferred;
                int headerFlags = this.followed;
                return LeagueDetailScreenKt.HCellContent(this.onTabSelected, headerSize, headerFlags, composer, intValue);
            case 1:
                float dataSize = this.isPreferred;
                int dataFlags = this.followed;
                return LeagueDetailScreenKt.DCellContent(this.onTabSelected, dataSize, dataFlags, composer, intValue);
            // Every variant other than 0 and 1 renders a crest entry, so an out-of-range number
            // silently picks this branch instead of failing.
            default:
                float crestSize = this.isPreferred;
                int crestFlags = this.followed;
                return ScoreCenterActivityKt.renderCrestEntry(this.onTabSelected, crestSize, crestFlags, composer, intValue);
        }
    }
}
