/*
 * Composable content lambda that renders a captured TeamFixturesPayload with an expanded flag and
 * two indices, either as the matches tab content (mode 0) or as the loaded matches tab (any other
 * mode). Compose supplies the Composer and changed bitmask, which are passed after the captured
 * values.
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TeamFixturesFunction2 implements Function2 {
    public final int mode;
    public final TeamFixturesPayload payload;
    public final boolean expanded;
    public final int firstIndex;
    public final int secondIndex;

    /**
     * Mode comes last: 0 gives renderMatchesTabContent, and 1 or any other value gives
     * renderMatchesTabLoaded.
     */
    public TeamFixturesFunction2(TeamFixturesPayload payload, boolean expanded, int firstIndex, int secondIndex, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.expanded = expanded;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int firstIndex = this.firstIndex;
                int secondIndex = this.secondIndex;
                return DetailSheetsKt.renderMatchesTabContent(this.payload, this.expanded, firstIndex, secondIndex, composer, changed);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int firstIndex = this.firstIndex;
                int secondIndex = this.secondIndex;
                return DetailSheetsKt.renderMatchesTabLoaded(this.payload, this.expanded, firstIndex, secondIndex, composer, changed);
            }
        }
    }
}
