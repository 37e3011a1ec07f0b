/*
 * Composable content lambda that renders a captured value with two flags, an action and two ints
 * through one of five renderers. Modes 0 to 3 treat the value as a SeasonsPayload and the action
 * as a Function1, calling the seasons content, list, section or picker renderer. Any other mode
 * treats the value as a String and the action as a Function0 and renders a TV mode item. The
 * action field is typed Y7.e_2 and cast to the function interface each renderer needs, so the
 * object passed in must implement that interface.
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;

import com.weldetor.tv.tvmode.TvModeScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeasonTabsFunction2 implements Function2 {
    public final int mode;
    /**
     * A SeasonsPayload in modes 0 to 3 and a String otherwise; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object value;
    public final boolean expanded;
    public final boolean selected;
    public final Y7.e_2 action;
    public final int count;
    public final int offset;

    /**
     * Mode is the final argument, and the other values keep the order the renderers receive them
     * in.
     */
    public SeasonTabsFunction2(Object value, boolean expanded, boolean selected, Y7.e_2 action, int count, int offset, int mode) {
        this.mode = mode;
        this.value = value;
        this.expanded = expanded;
        this.selected = selected;
        this.action = action;
        this.count = count;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch unboxes changedArg, so a null value throws NullPointerException.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int count = this.count;
                int offset = this.offset;
                return LeagueTabsContentKt.seasonsContent((SeasonsPayload) this.value, this.expanded, this.selected, (Function1) this.action, count, offset, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int count = this.count;
                int offset = this.offset;
                return LeagueTabsContentKt.seasonsList((SeasonsPayload) this.value, this.expanded, this.selected, (Function1) this.action, count, offset, composer, changed);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int count = this.count;
                int offset = this.offset;
                return LeagueTabsContentKt.seasonsSection((SeasonsPayload) this.value, this.expanded, this.selected, (Function1) this.action, count, offset, composer, changed);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int count = this.count;
                int offset = this.offset;
                return LeagueTabsContentKt.seasonsPicker((SeasonsPayload) this.value, this.expanded, this.selected, (Function1) this.action, count, offset, composer, changed);
            }
            // Reached for mode 4 and for any value outside 0 to 3, including negative ones; for
            // example, mode 7 still renders a TV mode item.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int count = this.count;
                int offset = this.offset;
                return TvModeScreenKt.tvModeItem((String) this.value, this.expanded, this.selected, (Function0) this.action, count, offset, composer, changed);
            }
        }
    }
}
