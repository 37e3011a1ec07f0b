/*
 * Supplies ActivityProvider objects through one shared factory object; get builds a new
 * ActivityProvider on each call.
 */
package com.weldetor.tv.auth;

import dagger.internal.Factory;

public final class ActivityProvider_Factory implements Factory<ActivityProvider> {
  @Override
  public ActivityProvider get() {
    return newInstance();
  }

  public static ActivityProvider_Factory create() {
    return InstanceHolder.instance();
  }

  public static ActivityProvider newInstance() {
    return new ActivityProvider();
  }

  /**
   * The holder class creates INSTANCE once, when instance is first called, so create returns the
   * same factory object every time.
   */
  public static final class InstanceHolder {
    private static final ActivityProvider_Factory INSTANCE = new ActivityProvider_Factory();

    private InstanceHolder() {}

    public static ActivityProvider_Factory instance() {
      return INSTANCE;
    }
  }
}
