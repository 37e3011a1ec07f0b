/*
 * Lists the sort choices, each carrying a display label returned by getLabel. getEntries exposes
 * the constants as a Kotlin EnumEntries list built once from values().
 */
package com.weldetor.tv.ui.viewnodel;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SortOrder {
    DEFAULT("Default"),
    A_Z("A → Z"),
    Z_A("Z → A"),
    FAVOURITES_FIRST("Favourites first"),
    RECENT_FIRST("Recently watched first");

    /**
     * Built once at class initialisation, so getEntries avoids the array copy that values() makes
     * on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    SortOrder(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
