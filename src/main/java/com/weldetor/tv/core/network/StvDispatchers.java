package com.weldetor.tv.core.network;

import enums.EnumHelper;

public enum StvDispatchers {
    /**
     * IO is the only constant.
     */
    IO;

    /**
     * Built once, so getEntries always returns the same list.
     */
    private static final entries.EntryList $ENTRIES = EnumHelper.entriesOf(values());

    public static entries.EntryList getEntries() {
        return $ENTRIES;
    }
}
