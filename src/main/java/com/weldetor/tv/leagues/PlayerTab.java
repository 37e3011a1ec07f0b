/*
 * Declares four tab constants without extra data. getEntries returns them in declaration order
 * through an EnumEntries list built once from values().
 */
package com.weldetor.tv.leagues;

enum PlayerTab {
    STATS,
    CAREER,
    TROPHIES,
    INJURIES;

    private static final kotlin.enums.EnumEntries<PlayerTab> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<PlayerTab> getEntries() {
        return $ENTRIES;
    }
}
