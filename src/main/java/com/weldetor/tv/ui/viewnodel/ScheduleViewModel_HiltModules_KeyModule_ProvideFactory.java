/*
 * Returns the Boolean true by delegating to ScheduleViewModel_HiltModules.KeyModule.provide, with
 * get() boxing the primitive. create() hands out one shared factory kept in InstanceHolder, which
 * is created when that class is first loaded.
 */
package com.weldetor.tv.ui.viewnodel;

import c7.Factory;

public final class ScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScheduleViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
