/*
 * Wraps two stored values as a no-argument action whose meaning depends on mode. Player selection,
 * query submission and team selection each cast the two fields to different types.
 */
package com.weldetor.tv.following;

import Z.b0_2;

import com.weldetor.tv.auth.data.SearchPlayer;
import com.weldetor.tv.auth.data.SearchTeam;

public final class SearchSelectionFunction implements l8.a_2 {
   // Selects which screen action is invoked.
   public final int mode;
   /**
    * Holds a callback in modes 0 and 2, and the query text in mode 1.
    */
   public final Object $text;
   /**
    * Holds a SearchPlayer in mode 0, a state holder in mode 1, and a SearchTeam otherwise.
    */
   public final Object $submittedQuery$delegate;

   public SearchSelectionFunction(int mode, Object $text, Object $submittedQuery$delegate) {
      this.mode = mode;
      this.$text = $text;
      this.$submittedQuery$delegate = $submittedQuery$delegate;
   }

   @Override
   public final Object invoke() {
      // Each branch's casts must match what the constructor was given for that mode, or a
      // ClassCastException follows.
      switch (this.mode) {
         case 0:
            return FollowingScreenKt.selectSearchPlayer((l8.c_2) this.$text, (SearchPlayer) this.$submittedQuery$delegate);
         case 1:
            {
               String text = (String) this.$text;
               return FollowingScreenKt.submitSearchQuery((b0_2) this.$submittedQuery$delegate, text);
            }
         default:
            return FollowingScreenKt.selectSearchTeam((l8.c_2) this.$text, (SearchTeam) this.$submittedQuery$delegate);
      }
   }
}
