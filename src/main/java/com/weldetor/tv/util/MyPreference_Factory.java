/*
 * Dagger factory that builds MyPreference from a Context provider. get asks the provider for a
 * Context on each call and passes it to newInstance, which constructs a fresh MyPreference every
 * time; create only wraps the provider.
 */
package com.weldetor.tv.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPreference_Factory implements Factory<MyPreference> {
  private final Provider<Context> contextProvider;

  public MyPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyPreference get() {
    return newInstance(contextProvider.get());
  }

  public static MyPreference_Factory create(Provider<Context> contextProvider) {
    return new MyPreference_Factory(contextProvider);
  }

  public static MyPreference newInstance(Context context) {
    return new MyPreference(context);
  }
}
