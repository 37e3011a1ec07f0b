package com.weldetor.tv.ui.viewnodel;

import e2.n_2;
import f8.a_2;

public enum SortOrder {
    /**
     * Declaration order fixes values(), the ordinals and the order of $ENTRIES. Labels are display
     * text only.
     */
    DEFAULT("Default"),
    A_Z("A → Z"),
    Z_A("Z → A"),
    FAVOURITES_FIRST("Favourites first"),
    RECENT_FIRST("Recently watched first");

    private static final a_2 $ENTRIES = n_2.i(values());
    private final String label;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    SortOrder(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
