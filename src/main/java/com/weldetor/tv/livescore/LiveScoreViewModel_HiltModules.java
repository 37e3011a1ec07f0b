/*
 * Groups two nested module holders for LiveScoreViewModel; each of the three classes has only a
 * private constructor, so none can be instantiated from outside.
 */
package com.weldetor.tv.livescore;

import androidx.lifecycle.ViewModel;

public final class LiveScoreViewModel_HiltModules {
  private LiveScoreViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(LiveScoreViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
