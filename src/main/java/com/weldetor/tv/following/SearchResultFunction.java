/*
 * Handles a tapped search result. It passes the stored follow flag, change callback and menu state
 * to toggleTeamFollow for a team (mode 0) or to togglePlayerFollow for a player (any other mode).
 */
package com.weldetor.tv.following;

import Z.b0_2;

import com.weldetor.tv.auth.data.SearchPlayer;
import com.weldetor.tv.auth.data.SearchTeam;

public final class SearchResultFunction implements l8.c_2 {
   // Selects whether a team or a player result is handled.
   public final int mode;
   /**
    * Fixed when the object is built, so each call sees the follow state as it was at construction,
    * not a later one.
    */
   public final boolean $isFollowed;
   public final l8.c_2 $onFollowChange;
   public final b0_2 $showTeamMenuId$delegate;

   public SearchResultFunction(boolean $isFollowed, l8.c_2 $onFollowChange, b0_2 $showTeamMenuId$delegate, int mode) {
      this.mode = mode;
      this.$isFollowed = $isFollowed;
      this.$onFollowChange = $onFollowChange;
      this.$showTeamMenuId$delegate = $showTeamMenuId$delegate;
   }

   @Override
   public final Object invoke(Object value) {
      // The value must be a SearchTeam in mode 0 and a SearchPlayer otherwise, or the cast throws
      // ClassCastException.
      switch (this.mode) {
         case 0:
            {
               SearchTeam team = (SearchTeam) value;
               return FollowingScreenKt.toggleTeamFollow(this.$isFollowed, this.$onFollowChange, this.$showTeamMenuId$delegate, team);
            }
         default:
            {
               SearchPlayer player = (SearchPlayer) value;
               return FollowingScreenKt.togglePlayerFollow(this.$isFollowed, this.$onFollowChange, this.$showTeamMenuId$delegate, player);
            }
      }
   }
}
