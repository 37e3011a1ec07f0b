/*
 * Wraps a DataStore of SettingPreferences in an AppSettingsPreferencesDataSource. The factory
 * stores only the provider. get() pulls a store from it on each call and passes it to newInstance,
 * so the data source shares whatever store object that provider returns.
 */
package com.weldetor.tv.core.datastore;

import androidx.datastore.core.DataStore;

import c7.Factory;

import com.weldetor.tv.settings.SettingPreferences;

import javax.inject.Provider;

public final class AppSettingsPreferencesDataSource_Factory implements Factory<AppSettingsPreferencesDataSource> {
  private final Provider<DataStore<SettingPreferences>> appSettingsPreferencesProvider;

  public AppSettingsPreferencesDataSource_Factory(
      Provider<DataStore<SettingPreferences>> appSettingsPreferencesProvider) {
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public AppSettingsPreferencesDataSource get() {
    return newInstance(appSettingsPreferencesProvider.get());
  }

  /**
   * Static counterpart to the constructor. It does not touch the provider until get() runs.
   */
  public static AppSettingsPreferencesDataSource_Factory create(
      Provider<DataStore<SettingPreferences>> appSettingsPreferencesProvider) {
    return new AppSettingsPreferencesDataSource_Factory(appSettingsPreferencesProvider);
  }

  public static AppSettingsPreferencesDataSource newInstance(
      DataStore<SettingPreferences> appSettingsPreferences) {
    return new AppSettingsPreferencesDataSource(appSettingsPreferences);
  }
}
