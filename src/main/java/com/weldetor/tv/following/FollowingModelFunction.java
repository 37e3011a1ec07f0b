/*
 * Wraps a FollowingViewModel as a no-argument action. Mode 0 calls reloadFollowing, and any other
 * mode calls reloadSearch.
 */
package com.weldetor.tv.following;

public final class FollowingModelFunction implements l8.a_2 {
   // Selects which view model action is invoked.
   public final int mode;
   public final FollowingViewModel model;

   public FollowingModelFunction(FollowingViewModel model, int mode) {
      this.mode = mode;
      this.model = model;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            return FollowingScreenKt.reloadFollowing(this.model);
         default:
            return FollowingScreenKt.reloadSearch(this.model);
      }
   }
}
