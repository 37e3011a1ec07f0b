package com.weldetor.tv.ui.viewnodel;

/** Passes a query string to one of the SearchViewModel handlers, selected by {@link #type}. */
public final class SearchViewModelCallback implements l8.c_2 {
    public final int type;

    public SearchViewModelCallback(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object value) {
        int selected = this.type;
        String str = (String) value;
        // Only type 0 calls unitLoadTwo; every other type goes to unitLoadFive.
        return selected == 0 ? SearchViewModel.unitLoadTwo(str) : SearchViewModel.unitLoadFive(str);
    }
}
