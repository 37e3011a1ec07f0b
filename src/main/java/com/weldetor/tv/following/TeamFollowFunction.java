/*
 * Builds a list item key from an Integer index and a FollowedTeam by passing both to
 * FollowingScreenKt.followedTeamItemKey.
 */
package com.weldetor.tv.following;

import com.weldetor.tv.auth.data.FollowedTeam;

public final class TeamFollowFunction implements l8.e_2 {
   @Override
   public final Object invoke(Object index, Object team) {
      return FollowingScreenKt.followedTeamItemKey((Integer) index, (FollowedTeam) team);
   }
}
