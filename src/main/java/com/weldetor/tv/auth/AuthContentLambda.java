/*
 * Packs one UI call into an object that takes two arguments. The constructor stores a target, an
 * argument, an int and a selector, and invoke() uses the selector to pick one of twelve static
 * functions. Each function receives the three stored values first and then invoke's own two
 * arguments. All fields are final, so every invocation repeats the same call with the same
 * captured values.
 */
package com.weldetor.tv.auth;

import android.content.Context;

import com.weldetor.tv.component.PromoDialogsKt;
import com.weldetor.tv.core.database.entity.LiveEntity;
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks;
import com.weldetor.tv.core.database.entity.relation.LiveWithLinks;
import com.weldetor.tv.core.model.AppConfig;
import com.weldetor.tv.core.model.NetworkPlaylist;
import com.weldetor.tv.livescore.ScoreMatch;
import com.weldetor.tv.scorecenter.ScoreCenterActivityKt;
import com.weldetor.tv.scorecenter.ScoreCenterUiState;
import com.weldetor.tv.ui.component.LiveCardKt;
import com.weldetor.tv.ui.screen.SearchScreenKt;
import com.weldetor.tv.ui.tv.TvChannelScreenKt;
import com.weldetor.tv.ui.tv.TvDestination;
import com.weldetor.tv.ui.tv.TvSidebarKt;
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;
import com.weldetor.tv.util.AdUtilKt;

public final class AuthContentLambda implements l8.Function2 {
    // Chooses the call made by invoke().
    public final int kind;
    /**
     * First parameter of the selected call; its runtime type must match the cast in the branch for
     * kind, such as AuthState.SignedIn for 0 or Context for the default, and since the constructor
     * takes any Object a mismatch only shows up as a ClassCastException inside invoke.
     */
    public final Object target;
    /**
     * A callback for most kinds, but a PlaylistDetailViewModel for kind 9 and a String for the
     * default branch.
     */
    public final Object argument;
    public final int changed;

    /**
     * kind comes last here although it is assigned first; nothing is validated, so a wrong kind or
     * object type is only caught by the casts in invoke.
     */
    public AuthContentLambda(Object target, Object argument, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Any value outside 0 to 10 reaches the default branch, so kind 11 and kind -1 both call
        // nativeAdEntry. In every branch, a null second argument throws NullPointerException on
        // unboxing, and a non-Integer one throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ProfileMenuKt.recomposeSignedInContent((AuthState.SignedIn) this.target, (l8.Function0) this.argument, this.changed, (Z.m_2) composer, ((Integer) force).intValue());
            case 1:
                return PromoDialogsKt.migrationDialogHost((AppConfig.Config) this.target, (l8.Function0) this.argument, this.changed, (Z.m_2) composer, ((Integer) force).intValue());
            case 2:
                return ScoreCenterActivityKt.footballTabsEntry((ScoreCenterUiState.Football) this.target, (l8.c_2) this.argument, this.changed, (Z.m_2) composer, ((Integer) force).intValue());
            case 3:
                return ScoreCenterActivityKt.footballDetailSheetEntry((ScoreMatch) this.target, (l8.Function0) this.argument, this.changed, (Z.m_2) composer, ((Integer) force).intValue());
            case 4:
                return ScoreCenterActivityKt.footballRowEntry((ScoreMatch) this.target, (l8.c_2) this.argument, this.changed, (Z.m_2) composer, ((Integer) force).intValue());
            case 5:
                return LiveCardKt.renderLiveCard((LiveEntity) this.target, (l8.Function0) this.argument, this.changed, (Z.m_2) composer, ((Integer) force).intValue());
            case 6:
                return SearchScreenKt.invokePlaylistResultCard((NetworkPlaylist) this.target, (l8.Function0) this.argument, this.changed, (Z.m_2) composer, ((Integer) force).intValue());
            case 7:
                return SearchScreenKt.invokeChannelResultCard((ChannelWithLinks) this.target, (l8.Function0) this.argument, this.changed, (Z.m_2) composer, ((Integer) force).intValue());
            case 8:
                return SearchScreenKt.invokeMatchResultCard((LiveWithLinks) this.target, (l8.Function0) this.argument, this.changed, (Z.m_2) composer, ((Integer) force).intValue());
            case 9:
                return TvChannelScreenKt.renderPlaylistPanel((NetworkPlaylist) this.target, (PlaylistDetailViewModel) this.argument, this.changed, (Z.m_2) composer, ((Integer) force).intValue());
            case 10:
                return TvSidebarKt.recomposeTvSidebar((TvDestination) this.target, (l8.c_2) this.argument, this.changed, (Z.m_2) composer, ((Integer) force).intValue());
            default:
                return AdUtilKt.nativeAdEntry((Context) this.target, (String) this.argument, this.changed, (Z.m_2) composer, ((Integer) force).intValue());
        }
    }
}
