/*
 * Binds an I_2 and a ChannelTabViewModel so that a one-argument callback can forward each entry it
 * receives, cast to G_2, to navigateFromChannelTab.
 */
package com.weldetor.tv.ui.navigation;

import M3.G_2;
import M3.I_2;

import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel;

import l8.c_2;

public final class ChannelTabNavFunction implements c_2 {

    public final I_2 navState;
    public final ChannelTabViewModel viewModel;

    /**
     * Takes the view model first and the I_2 second, the reverse of the field order.
     */
    public ChannelTabNavFunction(ChannelTabViewModel channelTabViewModel, I_2 navState) {
        this.navState = navState;
        this.viewModel = channelTabViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        G_2 entry = (G_2) obj;
        return AppNavHostKt.navigateFromChannelTab(this.navState, this.viewModel, entry);
    }
}
