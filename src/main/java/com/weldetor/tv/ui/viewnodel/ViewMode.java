package com.weldetor.tv.ui.viewnodel;

import e2.n_2;
import f8.a_2;

public enum ViewMode {
    /**
     * Declaration order fixes the ordinals and the order of $ENTRIES.
     */
    GRID,
    LIST;

    private static final a_2 $ENTRIES = n_2.i(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
