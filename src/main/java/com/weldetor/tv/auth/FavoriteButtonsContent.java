/*
 * Captures either a favorite toggle request or a league tab refresh and runs it on invoke. The
 * five-argument constructor stores an E_2, a FavoriteViewModel, an id and a reason, and the
 * caller's kind picks heart or bell. The four-argument constructor stores standings and extras
 * view models, a reason and a b0_2, and fixes kind 2 for the refresh. The fields are typed loosely
 * so that both shapes can share them.
 */
package com.weldetor.tv.auth;

import Z.b0_2;

import androidx.lifecycle.ViewModel;

import com.weldetor.tv.leagues.LeagueDetailScreenKt;
import com.weldetor.tv.leagues.LeagueExtrasViewModel;
import com.weldetor.tv.leagues.StandingsViewModel;

import w8.E_2;

/** Favorite toggles and league tab refresh; {@code kind} selects the action. */
public final class FavoriteButtonsContent implements l8.a_2 {
    public final int kind;
    public final Object blockedChannelDialogKt;
    public final ViewModel dialogKt;
    /**
     * Passed through unchanged as the int argument of whichever action runs.
     */
    public final int reason;
    /**
     * Holds the String id for kinds 0 and 1 and the b0_2 for kind 2.
     */
    public final Object showDrawerFromLeft;

    public FavoriteButtonsContent(E_2 owner, FavoriteViewModel vm, String id, int reason, int kind) {
        this.kind = kind; this.blockedChannelDialogKt = owner; this.dialogKt = vm; this.showDrawerFromLeft = id; this.reason = reason;
    }
    public FavoriteButtonsContent(StandingsViewModel standings, LeagueExtrasViewModel extras, int reason, b0_2 saveableStateHolder) {
        this.kind = 2; this.blockedChannelDialogKt = standings; this.dialogKt = extras; this.showDrawerFromLeft = saveableStateHolder; this.reason = reason;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return FavoriteButtonsKt.toggleHeartFavorite((E_2) blockedChannelDialogKt, (FavoriteViewModel) dialogKt, (String) showDrawerFromLeft, reason);
            case 1: return FavoriteButtonsKt.toggleBellSubscription((E_2) blockedChannelDialogKt, (FavoriteViewModel) dialogKt, (String) showDrawerFromLeft, reason);
            // Reached by kind 2 from the four-argument constructor, which casts the fields back to
            // the two view models and the b0_2 that it stored.
            default: return LeagueDetailScreenKt.RefreshTab((StandingsViewModel) blockedChannelDialogKt, (LeagueExtrasViewModel) dialogKt, reason, (b0_2) showDrawerFromLeft);
        }
    }
}
