/*
 * Maps type 0, 1 and 2 to unitLoadZero, unitLoadOne and unitLoadThree, and any other value to
 * unitLoadFour. The string-taking unitLoadTwo and unitLoadFive are reached through
 * SearchViewModelCallback instead.
 */
package com.weldetor.tv.ui.viewnodel;

/** Runs one of the SearchViewModel actions, selected by {@link #type}. */
public final class SearchViewModelAction implements l8.a_2 {
    public final int type;

    public SearchViewModelAction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return SearchViewModel.unitLoadZero();
            case 1:
                return SearchViewModel.unitLoadOne();
            case 2:
                return SearchViewModel.unitLoadThree();
            default:
                return SearchViewModel.unitLoadFour();
        }
    }
}
