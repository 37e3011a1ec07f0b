package com.weldetor.tv.util;

import U7.c_2;

import android.content.Context;

import javax.inject.Provider;

public final class MyPreference_Factory implements c_2 {
  private final Provider<Context> contextProvider;

  public MyPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here: each get() builds a separate MyPreference from the provider's current
   * Context.
   */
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
