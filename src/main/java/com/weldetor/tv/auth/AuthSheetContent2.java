/*
 * Carries up to five stored values plus two ints for one of six UI calls, which invoke() picks by
 * kind. Three constructors fix kind to 0, 2 or 4 and type their parameters to match the casts in
 * that branch. The last constructor takes kind as an argument and serves the other branches. Each
 * branch decides which field feeds which parameter, so a kind's constructor and branch must change
 * together.
 */
package com.weldetor.tv.auth;

import M3.I_2;

import V.z2_2;

import com.weldetor.tv.leagues.DetailSheetsKt;
import com.weldetor.tv.leagues.LeagueStandings;
import com.weldetor.tv.leagues.StandingRow;
import com.weldetor.tv.leagues.StandingTeam;
import com.weldetor.tv.ui.component.TournamentIconRowKt;
import com.weldetor.tv.ui.navigation.AppNavHostKt;
import com.weldetor.tv.ui.screen.LiveScreenKt;
import com.weldetor.tv.ui.screen.PlaylistDetailScreenKt;
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel;
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;

import java.util.List;
import java.util.Map;

import l0.q;

import q0.t_2;

public final class AuthSheetContent2 implements l8.Function2 {
    // Chooses the call made by invoke().
    public final int kind;
    public final Object title;
    public final Object items;
    /**
     * Kind 3 passes this value without a cast, so any object is accepted there.
     */
    public final Object holder;
    public final Object payload;
    public final Object viewModel;
    public final int changed;
    public final int flags;

    public AuthSheetContent2(String title, z2_2 items, l8.Function0 payload, l8.Function0 holder, AuthViewModel viewModel, int changed, int flags) {
        this.kind = 0;
        this.title = title;
        this.items = items;
        this.payload = payload;
        this.holder = holder;
        this.viewModel = viewModel;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Stores the callback in payload and the q in holder, the fields the kind 2 branch reads them
     * back from.
     */
    public AuthSheetContent2(List items, String title, l8.c_2 payload, q holder, t_2 viewModel, int changed, int flags) {
        this.kind = 2;
        this.items = items;
        this.title = title;
        this.payload = payload;
        this.holder = holder;
        this.viewModel = viewModel;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * The callback goes into viewModel and the Map into holder, because the kind 4 call takes
     * changed ahead of the callback and flags last.
     */
    public AuthSheetContent2(List items, List payload, Map holder, String title, int changed, l8.c_2 viewModel, int flags) {
        this.kind = 4;
        this.items = items;
        this.payload = payload;
        this.holder = holder;
        this.title = title;
        this.changed = changed;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    /**
     * Serves kinds 1, 3 and 5, and any other number, which falls to renderPlaylistDetail; payload
     * is typed l8.Function0 because each of those branches casts it that way.
     */
    public AuthSheetContent2(Object title, Object items, Object holder, l8.Function0 payload, Object viewModel, int changed, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.items = items;
        this.holder = holder;
        this.payload = payload;
        this.viewModel = viewModel;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Fields hold different things per kind, such as title being a StandingTeam for 1 and an
        // I_2 for 3, so a kind given to the general constructor must match the objects passed with
        // it.
        switch (this.kind) {
            case 0:
                return SignInBottomSheetKt.showSignInBottomSheet((String) this.title, (z2_2) this.items, (l8.Function0) this.payload, (l8.Function0) this.holder, (AuthViewModel) this.viewModel, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 1:
                return DetailSheetsKt.renderTeamDetailSheet((StandingTeam) this.title, (LeagueStandings) this.items, (StandingRow) this.holder, (l8.Function0) this.payload, (l8.c_2) this.viewModel, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 2:
                return TournamentIconRowKt.invokeTournamentIconRow((List) this.items, (String) this.title, (l8.c_2) this.payload, (q) this.holder, (t_2) this.viewModel, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 3:
                return AppNavHostKt.recomposeAppNavHost((I_2) this.title, (q) this.items, this.holder, (l8.Function0) this.payload, (ChannelTabViewModel) this.viewModel, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 4:
                return LiveScreenKt.renderStatusSegmentRow((List) this.items, (List) this.payload, (Map) this.holder, (String) this.title, this.changed, (l8.c_2) this.viewModel, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            default:
                return PlaylistDetailScreenKt.renderPlaylistDetail((String) this.title, (String) this.items, (String) this.holder, (l8.Function0) this.payload, (PlaylistDetailViewModel) this.viewModel, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
        }
    }
}
