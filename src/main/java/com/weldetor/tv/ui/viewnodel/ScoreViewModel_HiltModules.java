/*
 * Groups two holders with private constructors. BindsModule declares a binds method that maps a
 * ScoreViewModel to a ViewModel, and KeyModule.provide returns the constant true.
 */
package com.weldetor.tv.ui.viewnodel;

import androidx.lifecycle.ViewModel;

public final class ScoreViewModel_HiltModules {
  private ScoreViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ScoreViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
