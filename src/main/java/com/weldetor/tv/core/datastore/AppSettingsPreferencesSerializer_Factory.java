/*
 * Creates AppSettingsPreferencesSerializer objects that need no dependencies. Each get() builds a
 * new one, while create() returns one shared factory.
 */
package com.weldetor.tv.core.datastore;

import c7.Factory;

public final class AppSettingsPreferencesSerializer_Factory implements Factory<AppSettingsPreferencesSerializer> {
  @Override
  public AppSettingsPreferencesSerializer get() {
    return newInstance();
  }

  public static AppSettingsPreferencesSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppSettingsPreferencesSerializer newInstance() {
    return new AppSettingsPreferencesSerializer();
  }

  public static final class InstanceHolder {
    /**
     * Built on the first create() call, when InstanceHolder is first loaded, and reused after
     * that.
     */
    private static final AppSettingsPreferencesSerializer_Factory INSTANCE = new AppSettingsPreferencesSerializer_Factory();

    private InstanceHolder() {
    }
  }
}
