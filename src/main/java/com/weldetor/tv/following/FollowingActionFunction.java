/*
 * Turns one stored callback into one of ten no-argument screen actions. Each mode calls a
 * different FollowingScreenKt function with that same callback, so the stored callback is not
 * specific to player profiles even though the field name suggests it.
 */
package com.weldetor.tv.following;

public final class FollowingActionFunction implements l8.a_2 {
   // Selects which screen callback is invoked.
   public final int mode;
   /**
    * The one callback handed to every action, whatever the mode.
    */
   public final l8.a_2 $onOpenPlayerProfile;

   public FollowingActionFunction(l8.a_2 $onOpenPlayerProfile, int mode) {
      this.mode = mode;
      this.$onOpenPlayerProfile = $onOpenPlayerProfile;
   }

   @Override
   public final Object invoke() {
      // Modes 0 through 8 map one to one. Any other value, for example 9, reaches cancelAction.
      switch (this.mode) {
         case 0:
            return FollowingScreenKt.goBack(this.$onOpenPlayerProfile);
         case 1:
            return FollowingScreenKt.openSearch(this.$onOpenPlayerProfile);
         case 2:
            return FollowingScreenKt.retryFollowing(this.$onOpenPlayerProfile);
         case 3:
            return FollowingScreenKt.retrySearch(this.$onOpenPlayerProfile);
         case 4:
            return FollowingScreenKt.dismissSearch(this.$onOpenPlayerProfile);
         case 5:
            return FollowingScreenKt.signIn(this.$onOpenPlayerProfile);
         case 6:
            return FollowingScreenKt.clearSearchInput(this.$onOpenPlayerProfile);
         case 7:
            return FollowingScreenKt.openPlayerProfile(this.$onOpenPlayerProfile);
         case 8:
            return FollowingScreenKt.confirmAction(this.$onOpenPlayerProfile);
         default:
            return FollowingScreenKt.cancelAction(this.$onOpenPlayerProfile);
      }
   }
}
