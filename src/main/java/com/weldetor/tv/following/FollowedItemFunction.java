/*
 * Routes one argument to one of four FollowingScreenKt calls, each sharing the stored
 * $undoTeamAddId$delegate. Modes 0 and 1 mark a search team or player as added, and mode 2 and the
 * default select a followed team or player.
 */
package com.weldetor.tv.following;

import Z.b0_2;

import com.weldetor.tv.auth.data.FollowedPlayer;
import com.weldetor.tv.auth.data.FollowedTeam;
import com.weldetor.tv.auth.data.SearchPlayer;
import com.weldetor.tv.auth.data.SearchTeam;

public final class FollowedItemFunction implements l8.c_2 {
   // Selects which kind of item is handled.
   public final int mode;
   public final b0_2 $undoTeamAddId$delegate;

   public FollowedItemFunction(int mode, b0_2 $undoTeamAddId$delegate) {
      this.mode = mode;
      this.$undoTeamAddId$delegate = $undoTeamAddId$delegate;
   }

   @Override
   public final Object invoke(Object value) {
      // The value's type must match the mode: SearchTeam for 0, SearchPlayer for 1, FollowedTeam
      // for 2, and FollowedPlayer otherwise. A mismatch throws ClassCastException.
      switch (this.mode) {
         case 0:
            return FollowingScreenKt.markTeamAdded(this.$undoTeamAddId$delegate, (SearchTeam) value);
         case 1:
            return FollowingScreenKt.markPlayerAdded(this.$undoTeamAddId$delegate, (SearchPlayer) value);
         case 2:
            return FollowingScreenKt.selectFollowedTeam(this.$undoTeamAddId$delegate, (FollowedTeam) value);
         default:
            return FollowingScreenKt.selectFollowedPlayer(this.$undoTeamAddId$delegate, (FollowedPlayer) value);
      }
   }
}
