package com.weldetor.tv.following;

import dagger.internal.Factory;

/**
 * Supplies the boolean from FollowingViewModel_HiltModules.KeyModule.provide as a Dagger Factory.
 * A single shared instance is handed out by create.
 */
public final class FollowingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   public static FollowingViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return FollowingViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
   }

   public static boolean provide() {
      return FollowingViewModel_HiltModules.KeyModule.provide();
   }

   /**
    * Boxes the result of provide, which is true, into a Boolean.
    */
   @Override
   public Boolean get() {
      return provide();
   }

   /**
    * INSTANCE is built when this holder class is first loaded, which happens on the first create
    * call, and the same object is returned every time after that.
    */
   public static final class InstanceHolder {
      private static final FollowingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FollowingViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }

      public static FollowingViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
         return INSTANCE;
      }
   }
}
