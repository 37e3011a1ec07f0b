/*
 * Holds only variant and turns a two-argument call into one of three static calls. Each call casts
 * both arguments to the types that its target expects.
 */
package com.weldetor.tv.leagues;

import kotlin.jvm.functions.Function2;

// Lambda with several bodies; variant selects which one runs.
public final class LeagueLambdaPair implements Function2 {
    public final int variant;

    public LeagueLambdaPair(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            // Variant 0 expects a StandingTeam and a StandingRow.
            case 0:
                return LeagueDetailScreenKt$LeagueDetailScreen$10$2.ignoreTeamRowClick((StandingTeam) first, (StandingRow) second);
            // Variant 1 expects an Integer and a PlayerLeader; any other variant expects an
            // Integer and a LeagueItem for leagueKey.
            case 1:
                return LeagueDetailScreenKt.PlayerIdKey((Integer) first, (PlayerLeader) second);
            default:
                return LeaguesHubScreenKt.leagueKey((Integer) first, (LeagueItem) second);
        }
    }
}
