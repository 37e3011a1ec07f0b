/*
 * Composable content lambda that renders a captured list with two flags and a count as a sidelined
 * list (mode 0) or as a player's sidelined tab (any other mode).
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TeamSheetFunction2 implements Function2 {
    public final int mode;
    public final List items;
    public final boolean compact;
    public final boolean enabled;
    public final int count;

    public TeamSheetFunction2(List items, boolean compact, boolean enabled, int count, int mode) {
        this.mode = mode;
        this.items = items;
        this.compact = compact;
        this.enabled = enabled;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches pass items, compact, enabled and count in the same order, then Compose's
        // Composer and changed bitmask; a null changedArg throws on unboxing.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean enabled = this.enabled;
                int count = this.count;
                return DetailSheetsKt.renderSidelinedList(this.items, this.compact, enabled, count, composer, changed);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean enabled = this.enabled;
                int count = this.count;
                return DetailSheetsKt.renderPlayerSidelinedTab(this.items, this.compact, enabled, count, composer, changed);
            }
        }
    }
}
