/*
 * Composable content lambda that renders either a trophy line or a stat block from values captured
 * at construction, and the constructor used fixes which one. Compose calls invoke with the current
 * Composer and the changed bitmask, and both are passed straight through to the chosen
 * DetailSheetsKt function after the captured values.
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DetailSheetsFunction2 implements Function2 {
    public final int mode;
    public final String title;
    public final int index;
    /**
     * Holds a List in mode 0 and a String in mode 1; invoke casts it back, so the constructor used
     * decides which cast is valid.
     */
    public final Object value;
    public final long key;
    public final int extent;

    /**
     * Trophy-line constructor; it fixes mode at 0.
     */
    public DetailSheetsFunction2(String title, int index, List value, long key, int extent) {
        this.mode = 0;
        this.title = title;
        this.index = index;
        this.value = value;
        this.key = key;
        this.extent = extent;
    }

    /**
     * Stat-block constructor; it fixes mode at 1, and its parameter order differs from the first
     * constructor's, with the long key before index.
     */
    public DetailSheetsFunction2(String title, String value, long key, int index, int extent) {
        this.mode = 1;
        this.title = title;
        this.value = value;
        this.key = key;
        this.index = index;
        this.extent = extent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the two constructors set mode, so it is 0 or 1, and 1 takes the stat-block path.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                long key = this.key;
                int extent = this.extent;
                return DetailSheetsKt.trophyLine(this.title, this.index, (List) this.value, key, extent, composer, changed);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int index = this.index;
                int extent = this.extent;
                return DetailSheetsKt.statBlock(this.title, (String) this.value, this.key, index, extent, composer, changed);
            }
        }
    }
}
