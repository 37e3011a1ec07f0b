/*
 * A one-argument shell callback whose kind is set by the constructor that runs, not passed in. The
 * MutableState constructor gives kind 0, which handles a TvDestination selection using the nav
 * controller and the state. The ChannelTabViewModel constructor gives kind 1, which builds the nav
 * graph on the supplied NavGraphBuilder.
 */
package com.weldetor.tv.ui.tv;

import M3.NavGraphBuilder;
import M3.NavHostController;

import Z.MutableState;

import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel;

import l8.Function1;

public final class TvShellNavAction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final NavHostController nav;
    /**
     * Holds a MutableState for kind 0 or a ChannelTabViewModel for kind 1. The cast in invoke
     * relies on this pairing.
     */
    public final Object target;

    public TvShellNavAction(NavHostController navHostController, MutableState mutableState) {
        this.kind = 0;
        this.nav = navHostController;
        this.target = mutableState;
    }

    public TvShellNavAction(ChannelTabViewModel channelTabViewModel, NavHostController navHostController) {
        this.kind = 1;
        this.target = channelTabViewModel;
        this.nav = navHostController;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return TvShellKt.onDestinationSelected(this.nav, (MutableState) this.target, (TvDestination) value);
            default:
                return TvShellKt.buildNavGraph(this.nav, (ChannelTabViewModel) this.target, (NavGraphBuilder) value);
        }
    }
}
