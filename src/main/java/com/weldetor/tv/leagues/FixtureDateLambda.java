/*
 * Binds a fixture, a date formatter and an index. On invoke it unboxes the Integer argument and
 * passes those three values, the Composer and the unboxed int to LeagueTabsContentKt.FixtureRow or
 * FixtureCard, as variant decides.
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;
import java.text.SimpleDateFormat;
import kotlin.jvm.functions.Function2;

// Lambda with two bodies; variant selects which one runs.
public final class FixtureDateLambda implements Function2 {
    public final int variant;
    public final Fixture fixture;
    /**
     * The same formatter instance is handed to the target on every invoke.
     */
    public final SimpleDateFormat format;
    public final int index;

    /**
     * variant comes from the caller: 0 picks FixtureRow, and every other value, including
     * negatives such as -1, falls to FixtureCard.
     */
    public FixtureDateLambda(Fixture fixture, SimpleDateFormat format, int index, int variant) {
        this.variant = variant;
        this.fixture = fixture;
        this.format = format;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        switch (variant) {
            case 0:
                SimpleDateFormat rowFormat = this.format;
                int rowIndex = this.index;
                return LeagueTabsContentKt.FixtureRow(this.fixture, rowFormat, rowIndex, composer, changed);
            default:
                SimpleDateFormat cardFormat = this.format;
                int cardIndex = this.index;
                return LeagueTabsContentKt.FixtureCard(this.fixture, cardFormat, cardIndex, composer, changed);
        }
    }
}
