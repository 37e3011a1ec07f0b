/*
 * Casts the argument to String and passes it, with the stored ChannelTabViewModel, to one of three
 * static error handlers chosen by kind. Kinds 0 and 1 go to the loadChannels$1 and
 * refreshCategories$1 helpers, and any other value goes to onLoadError.
 */
package com.weldetor.tv.ui.viewnodel;

import l8.c_2;

public final class ChannelTabViewModelStringAction implements c_2 {
    public final int kind;
    public final ChannelTabViewModel model;

    public ChannelTabViewModelStringAction(ChannelTabViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    // kind selects which ChannelTabViewModel callback this instance forwards to
    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                // A non-String argument throws ClassCastException in whichever branch runs, while
                // null is passed on unchanged.
                return ChannelTabViewModel$loadChannels$1.setChannelsError(this.model, (String) p0);
            case 1:
                return ChannelTabViewModel$refreshCategories$1.showRefreshError(this.model, (String) p0);
            default:
                return ChannelTabViewModel.onLoadError(this.model, (String) p0);
        }
    }
}
