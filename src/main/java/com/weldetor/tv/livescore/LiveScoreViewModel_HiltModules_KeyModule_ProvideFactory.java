/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, so get() boxes the constant true.
 * create() hands back the single instance kept in InstanceHolder. Java initializes that nested
 * class on its first use, so the instance is built lazily and then shared.
 */
package com.weldetor.tv.livescore;

import dagger.internal.Factory;

public final class LiveScoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveScoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return LiveScoreViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final LiveScoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveScoreViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static LiveScoreViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
