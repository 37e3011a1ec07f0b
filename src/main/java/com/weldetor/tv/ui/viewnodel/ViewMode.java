/*
 * Two layout choices, grid or list, with getEntries returning an EnumEntries list created once
 * from values().
 */
package com.weldetor.tv.ui.viewnodel;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ViewMode {
    GRID,
    LIST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
