/*
 * Exposes the key module's true value as a Factory of Boolean through one shared factory object.
 */
package com.weldetor.tv.auth;

import dagger.internal.Factory;

public final class AuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the boolean returned by provide on each call.
    return provide();
  }

  public static AuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return AuthViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    /**
     * INSTANCE is created once, when the holder class initializes on the first create call.
     */
    public static AuthViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
