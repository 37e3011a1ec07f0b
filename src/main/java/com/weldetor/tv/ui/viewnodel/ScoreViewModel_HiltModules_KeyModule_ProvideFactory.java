/*
 * Supplies the Boolean true by calling ScoreViewModel_HiltModules.KeyModule.provide, with get()
 * boxing the result. create() returns one shared instance stored in InstanceHolder, which is built
 * when that holder class first loads.
 */
package com.weldetor.tv.ui.viewnodel;

import c7.Factory;

public final class ScoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScoreViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ScoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScoreViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
