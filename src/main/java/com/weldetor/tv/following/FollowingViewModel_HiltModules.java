/*
 * Holds two nested module classes for the view model. KeyModule's provide returns true. The
 * abstract BindsModule's binds takes a FollowingViewModel and returns a ViewModel.
 */
package com.weldetor.tv.following;

import androidx.lifecycle.ViewModel;

public final class FollowingViewModel_HiltModules {
   private FollowingViewModel_HiltModules() {
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(FollowingViewModel viewModel);
   }
}
