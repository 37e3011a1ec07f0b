/*
 * Lists the five top-level TV destinations. getEntries returns a shared, precomputed list of them
 * in declaration order.
 */
package com.weldetor.tv.ui.tv;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TvDestination {
    LIVE,
    HIGHLIGHTS,
    CHANNELS,
    SEARCH,
    MORE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
