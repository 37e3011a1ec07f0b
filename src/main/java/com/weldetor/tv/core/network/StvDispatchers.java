/*
 * Enum of dispatcher keys with the single entry IO; getEntries returns the EnumEntries list built
 * once from values().
 */
package com.weldetor.tv.core.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StvDispatchers {
    IO;

    private static final EnumEntries<StvDispatchers> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StvDispatchers> getEntries() {
        return $ENTRIES;
    }
}
