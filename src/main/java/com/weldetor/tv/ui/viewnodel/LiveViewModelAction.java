/*
 * Forwards a stored LiveViewModel to one of four state handlers, chosen by type. Types 0 and 1
 * reach the LiveViewModel$refreshLives$1 loading and idle handlers. Type 2 reaches
 * LiveViewModel.showLoading, and every other value, including negative ones, reaches
 * LiveViewModel.showIdle.
 */
package com.weldetor.tv.ui.viewnodel;

/** Runs one of the LiveViewModel actions, selected by {@link #type}. */
public final class LiveViewModelAction implements l8.a_2 {
    public final int type;
    public final LiveViewModel viewModel;

    public LiveViewModelAction(LiveViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return LiveViewModel$refreshLives$1.showLoading(this.viewModel);
            case 1:
                return LiveViewModel$refreshLives$1.showIdle(this.viewModel);
            case 2:
                return LiveViewModel.showLoading(this.viewModel);
            default:
                return LiveViewModel.showIdle(this.viewModel);
        }
    }
}
