package com.weldetor.tv.leagues;

/**
 * Declaration order fixes ordinal() and the order getEntries() returns. Labels are the display
 * text.
 */
enum DetailTab {
    TABLE("Table"),
    FIXTURES("Fixtures"),
    KNOCKOUT("Knockout"),
    SCORERS("Top Scorers"),
    ASSISTS("Top Assists"),
    SEASONS("Seasons");

    private static final f8.a_2 $ENTRIES = e2.n_2.i(values());
    private final String label;

    DetailTab(String label) {
        this.label = label;
    }

    public static f8.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }
}
