package com.weldetor.tv.ui.tv;

import e2.n_2;

import f8.EnumEntries;

public enum TvDestination {
    LIVE,
    HIGHLIGHTS,
    CHANNELS,
    SEARCH,
    MORE;

    /**
     * Built once from values(), so entry order equals declaration order.
     */
    private static final EnumEntries $ENTRIES = n_2.i(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
