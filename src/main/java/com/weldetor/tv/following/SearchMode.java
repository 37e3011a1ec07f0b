/*
 * Lists the two search targets, TEAMS and PLAYERS, and builds their entries list once in a static
 * field that getEntries returns.
 */
package com.weldetor.tv.following;

public enum SearchMode {
   TEAMS,
   PLAYERS;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
