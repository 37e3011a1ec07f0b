/*
 * Stores one payload plus two flags and two indices, then on invoke passes all five, with the
 * Composer and the unboxed Integer, to one of four LeagueTabsContentKt functions. The four calls
 * share the same argument list; only variant decides which function runs.
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

// Lambda with several bodies; variant selects which one runs.
public final class FixturesTabLambda implements Function2 {
    public final int variant;
    public final boolean compact;
    public final boolean expanded;
    public final FixturesPayload payload;
    public final int rowIndex;
    public final int sectionIndex;

    /**
     * variant comes from the caller: 0, 1 and 2 pick FixturesContent, FixturesPane and
     * FixturesPanel, and any other value, such as 3 or 7, picks FixturesBlock.
     */
    public FixturesTabLambda(FixturesPayload payload, boolean expanded, boolean compact, int sectionIndex, int rowIndex, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.expanded = expanded;
        this.compact = compact;
        this.sectionIndex = sectionIndex;
        this.rowIndex = rowIndex;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        // Unboxes before the switch, so a non-Integer second argument throws whatever the variant.
        int changed = ((Integer) changedObj).intValue();
        // The Composer is cast inside each branch, just before the call.
        switch (variant) {
            case 0:
                return LeagueTabsContentKt.FixturesContent(this.payload, this.expanded, this.compact, this.sectionIndex, this.rowIndex, (Composer) composerObj, changed);
            case 1:
                return LeagueTabsContentKt.FixturesPane(this.payload, this.expanded, this.compact, this.sectionIndex, this.rowIndex, (Composer) composerObj, changed);
            case 2:
                return LeagueTabsContentKt.FixturesPanel(this.payload, this.expanded, this.compact, this.sectionIndex, this.rowIndex, (Composer) composerObj, changed);
            default:
                return LeagueTabsContentKt.FixturesBlock(this.payload, this.expanded, this.compact, this.sectionIndex, this.rowIndex, (Composer) composerObj, changed);
        }
    }
}
