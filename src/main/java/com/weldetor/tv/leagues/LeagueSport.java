package com.weldetor.tv.leagues;

/**
 * Declaration order fixes ordinal() and the order getEntries() returns.
 */
public enum LeagueSport {
    FOOTBALL,
    CRICKET;

    private static final kotlin.enums.EnumEntries<LeagueSport> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<LeagueSport> getEntries() {
        return $ENTRIES;
    }
}
