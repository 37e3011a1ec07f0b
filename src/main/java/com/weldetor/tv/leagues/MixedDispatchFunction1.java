/*
 * One-argument lambda whose only captured data is mode, which selects one of seven unrelated
 * targets. These are two detail-sheet builders taking an Integer, a corruption handler for the
 * followed leagues store, and four key functions for cricket and football standing rows, fixtures
 * and season entries.
 */
package com.weldetor.tv.leagues;

import androidx.datastore.core.CorruptionException;

import kotlin.jvm.functions.Function1;

public final class MixedDispatchFunction1 implements Function1 {
    public final int mode;

    public MixedDispatchFunction1(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0:
                return DetailSheetsKt.teamProfileSheetRow((Integer) arg);
            case 1:
                return DetailSheetsKt.teamDetailSheetEmpty((Integer) arg);
            case 2:
                // Mode 2 expects the argument to be a DataStore CorruptionException.
                return FollowedLeaguesStoreKt.recoverFromCorruption((CorruptionException) arg);
            case 3:
                return LeagueDetailScreenKt.CricketRowKey((CricketStandingRow) arg);
            case 4:
                return LeagueDetailScreenKt.FootballRowKey((StandingRow) arg);
            case 5:
                return LeagueTabsContentKt.fixtureKey((Fixture) arg);
            // Mode 6, and any other value not listed, maps a SeasonEntry to its key.
            default:
                return LeagueTabsContentKt.seasonEntryKey((SeasonEntry) arg);
        }
    }
}
