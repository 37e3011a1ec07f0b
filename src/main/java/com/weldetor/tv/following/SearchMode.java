package com.weldetor.tv.following;

public enum SearchMode {
   TEAMS,
   PLAYERS;

   private static final f8.a_2 $ENTRIES = e2.n_2.i(values());

   public static f8.a_2 getEntries() {
      return $ENTRIES;
   }
}
