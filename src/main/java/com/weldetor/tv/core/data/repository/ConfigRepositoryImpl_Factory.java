/*
 * Builds ConfigRepositoryImpl objects from three injected Providers: one for Api, one for
 * AppSettingsPreferencesDataSource and one for a CoroutineDispatcher. get() reads each provider at
 * call time and hands the values to newInstance. Callers that already hold the three dependencies
 * can call newInstance directly.
 */
package com.weldetor.tv.core.data.repository;

import D7.CoroutineDispatcher;

import c7.Factory;

import com.weldetor.tv.core.datastore.AppSettingsPreferencesDataSource;
import com.weldetor.tv.core.network.Api;

import javax.inject.Provider;

public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  private final Provider<Api> apiProvider;

  private final Provider<AppSettingsPreferencesDataSource> appSettingsPreferencesDataSourceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ConfigRepositoryImpl_Factory(Provider<Api> apiProvider,
      Provider<AppSettingsPreferencesDataSource> appSettingsPreferencesDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.appSettingsPreferencesDataSourceProvider = appSettingsPreferencesDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // Each get() call asks every provider anew, in constructor-argument order, so what the
    // repository receives depends on how each provider is bound. Nothing is cached here.
    return newInstance(apiProvider.get(), appSettingsPreferencesDataSourceProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Unlike get(), create only wraps the providers and calls none of them.
   */
  public static ConfigRepositoryImpl_Factory create(Provider<Api> apiProvider,
      Provider<AppSettingsPreferencesDataSource> appSettingsPreferencesDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ConfigRepositoryImpl_Factory(apiProvider, appSettingsPreferencesDataSourceProvider, ioDispatcherProvider);
  }

  public static ConfigRepositoryImpl newInstance(Api api,
      AppSettingsPreferencesDataSource appSettingsPreferencesDataSource,
      CoroutineDispatcher ioDispatcher) {
    return new ConfigRepositoryImpl(api, appSettingsPreferencesDataSource, ioDispatcher);
  }
}
