/*
 * Wraps one state holder as a no-argument action that calls one of seven FollowingScreenKt updates
 * on it, picked by mode.
 */
package com.weldetor.tv.following;

import Z.b0_2;

public final class FollowingScreenFunction implements l8.a_2 {
   // Selects which state update is invoked.
   public final int mode;
   public final b0_2 $showProfileId$delegate;

   public FollowingScreenFunction(int mode, b0_2 $showProfileId$delegate) {
      this.mode = mode;
      this.$showProfileId$delegate = $showProfileId$delegate;
   }

   @Override
   public final Object invoke() {
      // Modes 0 through 5 each name one update. Any other value, such as 6 or -1, calls
      // resetStateValue.
      switch (this.mode) {
         case 0:
            return FollowingScreenKt.toggleStateFlag(this.$showProfileId$delegate);
         case 1:
            return FollowingScreenKt.clearShownProfile(this.$showProfileId$delegate);
         case 2:
            return FollowingScreenKt.openStateDialog(this.$showProfileId$delegate);
         case 3:
            return FollowingScreenKt.closeStateDialog(this.$showProfileId$delegate);
         case 4:
            return FollowingScreenKt.showStateMenu(this.$showProfileId$delegate);
         case 5:
            return FollowingScreenKt.hideStateMenu(this.$showProfileId$delegate);
         default:
            return FollowingScreenKt.resetStateValue(this.$showProfileId$delegate);
      }
   }
}
