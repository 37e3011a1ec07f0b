/*
 * Composable content lambda that renders a captured list with two int arguments through one of
 * four DetailSheetsKt renderers: the last-five strip row (mode 0), the last-five strip (1), the
 * next match card (2) or the next match card list (any other value). The Composer and changed
 * bitmask from Compose follow the two ints.
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListIndexFunction2 implements Function2 {
    public final int mode;
    public final List items;
    /**
     * Start and end are passed by position as the renderers' second and third arguments, and this
     * class neither checks nor uses them.
     */
    public final int start;
    public final int end;

    public ListIndexFunction2(List items, int start, int end, int mode) {
        this.mode = mode;
        this.items = items;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (mode) {
            case 0: {
                int start = this.start;
                int end = this.end;
                return DetailSheetsKt.renderLastFiveStripRow(this.items, start, end, composer, changed);
            }
            case 1: {
                int start = this.start;
                int end = this.end;
                return DetailSheetsKt.renderLastFiveStrip(this.items, start, end, composer, changed);
            }
            case 2: {
                int start = this.start;
                int end = this.end;
                return DetailSheetsKt.renderNextMatchCard(this.items, start, end, composer, changed);
            }
            default: {
                int start = this.start;
                int end = this.end;
                return DetailSheetsKt.renderNextMatchCardList(this.items, start, end, composer, changed);
            }
        }
    }
}
