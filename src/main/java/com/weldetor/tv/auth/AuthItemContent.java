/*
 * Wraps one of nine UI calls, each taking an item, a second object and two ints, followed by
 * invoke's own two arguments. kind picks the call, and the fields stay fixed after construction.
 * The general constructor takes kind last. The second constructor fixes kind at 7 for a call that
 * expects changed before its callback.
 */
package com.weldetor.tv.auth;

import M3.t_2;

import com.weldetor.tv.auth.data.FollowedPlayer;
import com.weldetor.tv.auth.data.FollowedTeam;
import com.weldetor.tv.core.database.entity.LiveEntity;
import com.weldetor.tv.core.model.AppConfig;
import com.weldetor.tv.following.FollowingScreenKt;
import com.weldetor.tv.ui.component.EventCountdownBarKt;
import com.weldetor.tv.ui.component.LiveCardKt;
import com.weldetor.tv.ui.screen.CategroyScreenKt;
import com.weldetor.tv.ui.screen.WebAdActivityKt;
import com.weldetor.tv.ui.tv.TvChannelScreenKt;
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel;
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;

import l0.q;

public final class AuthItemContent implements l8.Function2 {
    // Chooses the call made by invoke().
    public final int kind;
    /**
     * Its expected type depends on kind, for example FollowedPlayer for 1 or ChannelTabViewModel
     * for 6 and the default; kind 0 passes it without a cast.
     */
    public final Object item;
    public final int changed;
    /**
     * Holds a callback for kinds 1, 2, 4 and 7, a q for 5, a t_2 for 6 and a
     * PlaylistDetailViewModel for the default; each branch casts it to its own type.
     */
    public final Object viewModel;
    public final int flags;

    public AuthItemContent(Object item, Object viewModel, int changed, int flags, int kind) {
        this.kind = kind;
        this.item = item;
        this.viewModel = viewModel;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Used only for kind 7; the String and l8.Function0 are typed here, so the casts in that
     * branch always succeed for objects built this way.
     */
    public AuthItemContent(int changed, int flags, String item, l8.Function0 viewModel) {
        this.kind = 7;
        this.item = item;
        this.changed = changed;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Kinds above 7 or below 0 all go to renderChannelScreen, so kind 8 and kind 99 behave the
        // same.
        switch (this.kind) {
            case 0:
                return SignInNudgeHostKt.updateSignInNudgeHost(this.item, (AuthViewModel) this.viewModel, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 1:
                return FollowingScreenKt.playerCardRow((FollowedPlayer) this.item, (l8.Function0) this.viewModel, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 2:
                return FollowingScreenKt.teamCardRow((FollowedTeam) this.item, (l8.Function0) this.viewModel, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 3:
                return EventCountdownBarKt.invokePausableMarquee((q) this.item, (l8.Function2) this.viewModel, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 4:
                return EventCountdownBarKt.invokeEventCountdownBar((AppConfig.Config) this.item, (l8.Function0) this.viewModel, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 5:
                return LiveCardKt.renderMatchStatus((LiveEntity) this.item, (q) this.viewModel, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 6:
                return CategroyScreenKt.renderCategoryScreen((ChannelTabViewModel) this.item, (t_2) this.viewModel, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 7:
                // Argument order here is item, changed, callback, flags, unlike the other
                // branches, which pass both stored objects before the two ints.
                return WebAdActivityKt.updateWebAdScreen((String) this.item, this.changed, (l8.Function0) this.viewModel, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            default:
                return TvChannelScreenKt.renderChannelScreen((ChannelTabViewModel) this.item, (PlaylistDetailViewModel) this.viewModel, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
        }
    }
}
