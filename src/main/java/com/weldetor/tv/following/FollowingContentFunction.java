/*
 * Captures every argument of the following screen content, including its state, followed team ids,
 * eleven callbacks and two int flag words. These are replayed to followingContentRestart when
 * invoked with a composer and a new changed value. The stored values stay fixed for the life of
 * the object, and only the composer and changed argument vary from call to call.
 */
package com.weldetor.tv.following;

import java.util.Set;

public final class FollowingContentFunction implements l8.e_2 {
   public final FollowingState $followingState;
   public final SearchState $searchState;
   public final Set $followedTeamIds;
   public final l8.a_2 $onBack;
   public final l8.a_2 $onSearch;
   public final l8.c_2 $onFollowTeam;
   public final l8.e_2 $onOpenTeamProfile;
   public final l8.a_2 $onRetryFollowing;
   public final l8.c_2 $onToggleFollow;
   public final l8.c_2 $onOpenPlayerProfile;
   public final l8.c_2 $onRetrySearch;
   public final l8.c_2 $onDismissSearch;
   /**
    * Passed through untouched alongside the changed argument that invoke receives, so the call
    * receives both the stored and the new value.
    */
   public final int $$changed;
   /**
    * Stored and forwarded unchanged to followingContentRestart with every call.
    */
   public final int $$default;

   public FollowingContentFunction(FollowingState $followingState, SearchState $searchState, Set $followedTeamIds, l8.a_2 $onBack, l8.a_2 $onSearch, l8.c_2 $onFollowTeam, l8.e_2 $onOpenTeamProfile, l8.a_2 $onRetryFollowing, l8.c_2 $onToggleFollow, l8.c_2 $onOpenPlayerProfile, l8.c_2 $onRetrySearch, l8.c_2 $onDismissSearch, int $$changed, int $$default) {
      this.$followingState = $followingState;
      this.$searchState = $searchState;
      this.$followedTeamIds = $followedTeamIds;
      this.$onBack = $onBack;
      this.$onSearch = $onSearch;
      this.$onFollowTeam = $onFollowTeam;
      this.$onOpenTeamProfile = $onOpenTeamProfile;
      this.$onRetryFollowing = $onRetryFollowing;
      this.$onToggleFollow = $onToggleFollow;
      this.$onOpenPlayerProfile = $onOpenPlayerProfile;
      this.$onRetrySearch = $onRetrySearch;
      this.$onDismissSearch = $onDismissSearch;
      this.$$changed = $$changed;
      this.$$default = $$default;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Z.m_2 composer = (Z.m_2) composerValue;
      // Unboxing throws a NullPointerException if changedValue is null.
      int changed = (Integer) changedValue;
      return FollowingScreenKt.followingContentRestart(this.$followingState, this.$searchState, this.$followedTeamIds, this.$onBack, this.$onSearch, this.$onFollowTeam, this.$onOpenTeamProfile, this.$onRetryFollowing, this.$onToggleFollow, this.$onOpenPlayerProfile, this.$onRetrySearch, this.$onDismissSearch, this.$$changed, this.$$default, composer, changed);
   }
}
