/*
 * Holds the ProfileVm binding declaration and a key provider that always returns true.
 */
package com.weldetor.tv.leagues;

import androidx.lifecycle.ViewModel;

public final class ProfileVm_HiltModules {
  private ProfileVm_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; declares ProfileVm as a ViewModel binding.
     */
    public abstract ViewModel binds(ProfileVm vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
