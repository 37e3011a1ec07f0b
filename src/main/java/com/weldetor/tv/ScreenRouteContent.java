/*
 * Two-argument content lambda that picks one of seven screen or card renderers by kind. It
 * forwards three captured values, two flag ints and its invoke arguments. The general constructor
 * takes the kind last, while the five-argument constructor fixes kind 6 for the TV shell. Each
 * branch casts first, second and third to the types its renderer needs, so the kind and the stored
 * values must agree or invoke throws ClassCastException.
 */
package com.weldetor.tv;

import com.weldetor.tv.core.database.entity.CategoryEntity;
import com.weldetor.tv.core.model.NetworkPlaylist;
import com.weldetor.tv.core.network.BaseUrlHolder;
import com.weldetor.tv.leagues.LeaguesHubScreenKt;
import com.weldetor.tv.leagues.StandingsViewModel;
import com.weldetor.tv.leagues.TopLeaguesViewModel;
import com.weldetor.tv.tvmode.TvModeScreenKt;
import com.weldetor.tv.ui.component.GlassCardKt;
import com.weldetor.tv.ui.screen.CategroyScreenKt;
import com.weldetor.tv.ui.tv.TvShellKt;
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel;
import com.weldetor.tv.ui.viewnodel.ConfigViewModel;

import l8.e_2;

/**
 * Composable content lambda; {@code kind} selects the screen that is rendered.
 */
public final class ScreenRouteContent implements e_2 {
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;
    /**
     * Both flag values pass through untouched to whichever renderer runs, ahead of the p1 and p2
     * arguments.
     */
    public final int changedFlags, defaultFlags;

    /**
     * Kind 6 reaches the default branch. Text goes into third and the view model into second, so
     * that branch reads them back and passes holder, text and view model in that order.
     */
    public ScreenRouteContent(BaseUrlHolder baseUrlHolder, String text, ConfigViewModel configViewModel, int changedFlags, int defaultFlags) { this.kind = 6; this.first = baseUrlHolder; this.third = text; this.second = configViewModel; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }
    public ScreenRouteContent(Object first, Object second, Object third, int changedFlags, int defaultFlags, int kind) { this.kind = kind; this.first = first; this.second = second; this.third = third; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            // Kind 0 renders the main app for the captured MainActivity with its two view models.
            case 0: return MainActivity.invokeMainApp((MainActivity) first, (ConfigViewModel) second, (ChannelTabViewModel) third, changedFlags, defaultFlags, (Z.m_2) p1, (Integer) p2);
            case 1: return LeaguesHubScreenKt.leaguesHubScreen((e_2) first, (StandingsViewModel) second, (TopLeaguesViewModel) third, changedFlags, defaultFlags, (Z.m_2) p1, (Integer) p2);
            case 2: return TvModeScreenKt.renderTvModeScreen((String) first, (y0.f_2) second, (l8.a_2) third, changedFlags, defaultFlags, (Z.m_2) p1, (Integer) p2);
            case 3: return GlassCardKt.rebuildTransparentCard((l0.q) first, (l8.a_2) second, (e_2) third, changedFlags, defaultFlags, (Z.m_2) p1, (Integer) p2);
            // Kinds 4 and 5 share the card shape of item, l0.q and action, and differ only in
            // whether first is a CategoryEntity or a NetworkPlaylist.
            case 4: return CategroyScreenKt.renderCategoryCard((CategoryEntity) first, (l0.q) second, (l8.a_2) third, changedFlags, defaultFlags, (Z.m_2) p1, (Integer) p2);
            case 5: return CategroyScreenKt.renderPlaylistCard((NetworkPlaylist) first, (l0.q) second, (l8.a_2) third, changedFlags, defaultFlags, (Z.m_2) p1, (Integer) p2);
            // Any kind above 5 or below 0 ends here, including the 6 set by the five-argument
            // constructor.
            default: return TvShellKt.renderTvShell((BaseUrlHolder) first, (String) third, (ConfigViewModel) second, changedFlags, defaultFlags, (Z.m_2) p1, (Integer) p2);
        }
    }
}
