package com.weldetor.tv.ui.viewnodel;

/** Passes a message to one of the LiveViewModel error handlers, selected by {@link #type}. */
public final class LiveViewModelCallback implements l8.c_2 {
    public final int type;
    public final LiveViewModel viewModel;

    public LiveViewModelCallback(LiveViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // Only 0 selects the refreshLives handler; every other type reaches
        // LiveViewModel.showError. The value must be a String or null.
        switch (this.type) {
            case 0:
                return LiveViewModel$refreshLives$1.showError(this.viewModel, (String) value);
            default:
                return LiveViewModel.showError(this.viewModel, (String) value);
        }
    }
}
