/*
 * Supplies the Boolean true by delegating to ChannelViewModel_HiltModules.KeyModule.provide, and
 * get() boxes that result. create() returns one shared instance held by InstanceHolder, which is
 * created when that holder class first loads.
 */
package com.weldetor.tv.ui.viewnodel;

import c7.Factory;

public final class ChannelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChannelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChannelViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ChannelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChannelViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
