/*
 * Takes an int id and opens a profile for the stored target, passing the target, the shown-profile
 * state holder and the id to FollowingScreenKt.openProfile.
 */
package com.weldetor.tv.following;

import Z.b0_2;

public final class ProfileTargetFunction implements l8.c_2 {
   public final ProfileTarget $profileTarget;
   public final b0_2 $showProfileId$delegate;

   public ProfileTargetFunction(b0_2 $showProfileId$delegate, ProfileTarget $profileTarget) {
      this.$profileTarget = $profileTarget;
      this.$showProfileId$delegate = $showProfileId$delegate;
   }

   @Override
   public final Object invoke(Object value) {
      // Unboxing throws a NullPointerException on a null value, and ClassCastException if it is
      // not an Integer.
      int id = (Integer) value;
      return FollowingScreenKt.openProfile(this.$profileTarget, this.$showProfileId$delegate, id);
   }
}
