/*
 * Groups a binding of FavoriteViewModel as a ViewModel with a key module whose provide returns
 * true; the private constructors prevent instances.
 */
package com.weldetor.tv.auth;

import androidx.lifecycle.ViewModel;

public final class FavoriteViewModel_HiltModules {
  private FavoriteViewModel_HiltModules() {}

  public static abstract class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(FavoriteViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      // Boxing and then unboxing leaves a plain true.
      return (Boolean) (true);
    }
  }
}
