/*
 * Wraps a callback and a state holder as a no-argument action. Mode 0 calls hideSearchAndRun, mode
 * 1 calls hideMenuAndRun, and any other mode calls hideDialogAndRun.
 */
package com.weldetor.tv.following;

import Z.b0_2;

public final class ScreenActionFunction implements l8.a_2 {
   // Selects which state is reset before the callback runs.
   public final int mode;
   public final l8.a_2 $onBack;
   public final b0_2 $showSearch$delegate;

   public ScreenActionFunction(l8.a_2 $onBack, b0_2 $showSearch$delegate, int mode) {
      this.mode = mode;
      this.$onBack = $onBack;
      this.$showSearch$delegate = $showSearch$delegate;
   }

   @Override
   public final Object invoke() {
      // Any mode above 1 or below 0 reaches hideDialogAndRun.
      switch (this.mode) {
         case 0:
            return FollowingScreenKt.hideSearchAndRun(this.$showSearch$delegate, this.$onBack);
         case 1:
            return FollowingScreenKt.hideMenuAndRun(this.$showSearch$delegate, this.$onBack);
         default:
            return FollowingScreenKt.hideDialogAndRun(this.$showSearch$delegate, this.$onBack);
      }
   }
}
