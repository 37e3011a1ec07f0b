/*
 * Produces the DataStore that holds SettingPreferences. The factory keeps providers for an Android
 * Context, a CoroutineDispatcher and an AppSettingsPreferencesSerializer. get() reads all three
 * and routes them through the static providesUserPreferencesDataStore, which hands the actual
 * construction to the shared DataStoreModule.INSTANCE object. No store is cached in this class, so
 * each get() call reaches DataStoreModule again.
 */
package com.weldetor.tv.core.datastore.di;

import D7.CoroutineDispatcher;

import android.content.Context;

import androidx.datastore.core.DataStore;

import c7.Factory;

import com.weldetor.tv.core.datastore.AppSettingsPreferencesSerializer;
import com.weldetor.tv.settings.SettingPreferences;

import d8.Intrinsics;

import javax.inject.Provider;

public final class DataStoreModule_ProvidesUserPreferencesDataStoreFactory implements Factory<DataStore<SettingPreferences>> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AppSettingsPreferencesSerializer> appSettingsPreferencesSerializerProvider;

  public DataStoreModule_ProvidesUserPreferencesDataStoreFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AppSettingsPreferencesSerializer> appSettingsPreferencesSerializerProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.appSettingsPreferencesSerializerProvider = appSettingsPreferencesSerializerProvider;
  }

  @Override
  public DataStore<SettingPreferences> get() {
    // Providers are read in the order context, dispatcher, serializer, which matches the parameter
    // order of the module method.
    return providesUserPreferencesDataStore(contextProvider.get(), ioDispatcherProvider.get(), appSettingsPreferencesSerializerProvider.get());
  }

  public static DataStoreModule_ProvidesUserPreferencesDataStoreFactory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AppSettingsPreferencesSerializer> appSettingsPreferencesSerializerProvider) {
    return new DataStoreModule_ProvidesUserPreferencesDataStoreFactory(contextProvider, ioDispatcherProvider, appSettingsPreferencesSerializerProvider);
  }

  public static DataStore<SettingPreferences> providesUserPreferencesDataStore(Context context,
      CoroutineDispatcher ioDispatcher,
      AppSettingsPreferencesSerializer appSettingsPreferencesSerializer) {
    DataStore<SettingPreferences> store = DataStoreModule.INSTANCE.providesUserPreferencesDataStore(context, ioDispatcher, appSettingsPreferencesSerializer);
    // The module's result passes through Intrinsics.checkNotNull before being returned, so callers
    // of this static method get the store only after that check has run.
    Intrinsics.checkNotNull(store);
    return store;
  }
}
