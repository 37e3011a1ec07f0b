/*
 * One-argument lambda bound to a StandingsViewModel: mode 0 treats the argument as a String and
 * toggles follow, and any other mode treats it as a List and reorders.
 */
package com.weldetor.tv.leagues;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StandingsModelFunction1 implements Function1 {
    public final int mode;
    public final StandingsViewModel model;

    public StandingsModelFunction1(StandingsViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0:
                return LeaguesHubScreenKt.onToggleFollow(this.model, (String) arg);
            default:
                return LeaguesHubScreenKt.onReorder(this.model, (List) arg);
        }
    }
}
