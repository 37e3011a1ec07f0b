/*
 * Zero-argument callback bound to one ChannelTabViewModel, whose invoke calls one of six static
 * hooks chosen by kind. Kinds 0 and 1 belong to the channel load, 2 and 3 to the category refresh,
 * and 4 and 5 to the view model's own load start and success.
 */
package com.weldetor.tv.ui.viewnodel;

import l8.a_2;

public final class ChannelTabViewModelThunk implements a_2 {
    public final int kind;
    public final ChannelTabViewModel model;

    public ChannelTabViewModelThunk(ChannelTabViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    // kind selects which ChannelTabViewModel callback this instance forwards to
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChannelTabViewModel$loadChannels$1.setChannelsLoading(this.model);
            case 1:
                return ChannelTabViewModel$loadChannels$1.setChannelsLoaded(this.model);
            case 2:
                return ChannelTabViewModel$refreshCategories$1.showRefreshLoading(this.model);
            case 3:
                return ChannelTabViewModel$refreshCategories$1.showRefreshDone(this.model);
            case 4:
                return ChannelTabViewModel.onLoadStart(this.model);
            default:
                // Kind 5 and any value outside 0 to 4 end here, so an out-of-range kind calls
                // onLoadSuccess rather than failing.
                return ChannelTabViewModel.onLoadSuccess(this.model);
        }
    }
}
