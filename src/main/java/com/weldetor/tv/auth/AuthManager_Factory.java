/*
 * Builds AuthManager from a Context and an ActivityProvider, each fetched from its provider when
 * get is called; create only stores the two providers.
 */
package com.weldetor.tv.auth;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityProvider> activityProvider;

  public AuthManager_Factory(Provider<Context> contextProvider,
      Provider<ActivityProvider> activityProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public AuthManager get() {
    // Asks both providers on every call, so each get constructs a new AuthManager; whether the
    // inputs are shared depends on the providers.
    return newInstance(contextProvider.get(), activityProvider.get());
  }

  public static AuthManager_Factory create(Provider<Context> contextProvider,
      Provider<ActivityProvider> activityProvider) {
    return new AuthManager_Factory(contextProvider, activityProvider);
  }

  /**
   * Static entry point for callers that already hold both values; get also funnels through here.
   */
  public static AuthManager newInstance(Context context, ActivityProvider activityProvider) {
    return new AuthManager(context, activityProvider);
  }
}
