package com.weldetor.tv.following;

enum FollowType {
   ALL,
   TEAMS,
   PLAYERS;

   /**
    * Computed once from values(), so it follows declaration order: ALL, TEAMS, PLAYERS.
    */
   private static final f8.a_2 $ENTRIES = e2.n_2.i(values());

   public static f8.a_2 getEntries() {
      return $ENTRIES;
   }
}
