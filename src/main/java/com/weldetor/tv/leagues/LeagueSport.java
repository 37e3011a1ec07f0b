package com.weldetor.tv.leagues;

/**
 * Declaration order fixes ordinal() and the order getEntries() returns.
 */
public enum LeagueSport {
    FOOTBALL,
    CRICKET;

    private static final f8.a_2 $ENTRIES = e2.n_2.i(values());

    public static f8.a_2 getEntries() {
        return $ENTRIES;
    }
}
