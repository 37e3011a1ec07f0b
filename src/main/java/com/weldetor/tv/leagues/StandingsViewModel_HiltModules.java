/*
 * Holds the StandingsViewModel binding declaration and a key provider that always returns true.
 */
package com.weldetor.tv.leagues;

import androidx.lifecycle.ViewModel;

public final class StandingsViewModel_HiltModules {
  private StandingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; declares StandingsViewModel as a ViewModel binding.
     */
    public abstract ViewModel binds(StandingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
