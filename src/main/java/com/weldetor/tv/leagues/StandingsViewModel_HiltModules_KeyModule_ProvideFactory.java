/*
 * Exposes StandingsViewModel_HiltModules.KeyModule.provide through Dagger's Factory interface,
 * using one shared instance.
 */
package com.weldetor.tv.leagues;

import dagger.internal.Factory;

public final class StandingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result, which is always true.
    return provide();
  }

  public static StandingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder's static field is created when InstanceHolder is first loaded, and the same
    // object is returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StandingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final StandingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StandingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
