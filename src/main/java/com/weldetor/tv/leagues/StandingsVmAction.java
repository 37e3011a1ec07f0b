/*
 * Binds a StandingsViewModel to a no-argument function that calls one of three static functions
 * with it.
 */
package com.weldetor.tv.leagues;

import kotlin.jvm.functions.Function0;

// Lambda with several bodies; variant selects which one runs.
public final class StandingsVmAction implements Function0 {
    public final int variant;
    public final StandingsViewModel model;

    public StandingsVmAction(StandingsViewModel model, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // 0 calls refreshStandings, 1 calls refreshViewModel, and any other value, such as 2 or
        // -1, calls LeaguesHubScreenKt.onRefresh.
        switch (this.variant) {
            case 0:
                return LeagueDetailScreenKt$LeagueDetailScreen$4$4.refreshStandings(this.model);
            case 1:
                return LeaguesHubScreenKt$LeaguesHubScreen$3$6$1$1$1.refreshViewModel(this.model);
            default:
                return LeaguesHubScreenKt.onRefresh(this.model);
        }
    }
}
