/*
 * Zero-argument callback that calls one of four static hooks on the stored HighlightViewModel,
 * chosen by kind. Kinds 0 and 1 are the refresh loading and done setters, 2 is onLoadStart, and
 * anything else is onLoadSuccess.
 */
package com.weldetor.tv.ui.viewnodel;

import l8.a_2;

public final class HighlightViewModelThunk implements a_2 {
    public final int kind;
    public final HighlightViewModel model;

    public HighlightViewModelThunk(HighlightViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    // kind selects which HighlightViewModel callback this instance forwards to
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HighlightViewModel$refresh$1.setRefreshLoadingState(this.model);
            case 1:
                return HighlightViewModel$refresh$1.setRefreshDoneState(this.model);
            case 2:
                return HighlightViewModel.onLoadStart(this.model);
            default:
                // For example, kind 3, 4 or -1 all run onLoadSuccess.
                return HighlightViewModel.onLoadSuccess(this.model);
        }
    }
}
