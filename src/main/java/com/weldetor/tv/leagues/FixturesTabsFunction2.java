/*
 * Composable content lambda that passes the same captured fixture payload, flags, count, callback
 * and two indices to one of three fixture renderers in LeagueTabsContentKt. Mode picks the
 * renderer: 0 for fixturesContent, 1 for fixturesList and anything else for fixturesSection.
 * Invoke passes Compose's Composer and changed bitmask through unchanged, so each call renders
 * with the values frozen at construction.
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FixturesTabsFunction2 implements Function2 {
    public final int mode;
    public final FixturesPayload payload;
    public final boolean flag;
    public final int count;
    public final boolean enabled;
    public final Function0 onSelect;
    public final int primaryIndex;
    public final int secondaryIndex;

    /**
     * Mode is the last parameter, and the other arguments keep the order in which the renderers
     * receive them.
     */
    public FixturesTabsFunction2(FixturesPayload payload, boolean flag, int count, boolean enabled, Function0 onSelect, int primaryIndex, int secondaryIndex, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.flag = flag;
        this.count = count;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch casts composerArg to Composer and unboxes changedArg as an Integer, so a
        // null changedArg throws NullPointerException.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int primaryIndex = this.primaryIndex;
                int secondaryIndex = this.secondaryIndex;
                return LeagueTabsContentKt.fixturesContent(this.payload, this.flag, this.count, this.enabled, this.onSelect, primaryIndex, secondaryIndex, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int primaryIndex = this.primaryIndex;
                int secondaryIndex = this.secondaryIndex;
                return LeagueTabsContentKt.fixturesList(this.payload, this.flag, this.count, this.enabled, this.onSelect, primaryIndex, secondaryIndex, composer, changed);
            }
            // Values other than 0 and 1, including negative ones, end up here.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int primaryIndex = this.primaryIndex;
                int secondaryIndex = this.secondaryIndex;
                return LeagueTabsContentKt.fixturesSection(this.payload, this.flag, this.count, this.enabled, this.onSelect, primaryIndex, secondaryIndex, composer, changed);
            }
        }
    }
}
