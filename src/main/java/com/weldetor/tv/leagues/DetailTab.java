/*
 * Declares six tab constants, each carrying the display text returned by getLabel. getEntries
 * exposes them in declaration order through an EnumEntries list built once from values().
 */
package com.weldetor.tv.leagues;

enum DetailTab {
    TABLE("Table"),
    FIXTURES("Fixtures"),
    KNOCKOUT("Knockout"),
    SCORERS("Top Scorers"),
    ASSISTS("Top Assists"),
    SEASONS("Seasons");

    /**
     * Built once when the class loads; reordering the constants changes both their ordinals and
     * the order this list returns.
     */
    private static final kotlin.enums.EnumEntries<DetailTab> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String label;

    DetailTab(String label) {
        this.label = label;
    }

    public static kotlin.enums.EnumEntries<DetailTab> getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }
}
