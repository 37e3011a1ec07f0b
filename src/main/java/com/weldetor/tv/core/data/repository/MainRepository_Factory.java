/*
 * Supplies MainRepository objects by pairing an Api provider with a CategoryDao provider. The
 * CategoryDao reaches the repository constructor as its second argument.
 */
package com.weldetor.tv.core.data.repository;

import c7.Factory;

import com.weldetor.tv.core.database.dao.CategoryDao;
import com.weldetor.tv.core.network.Api;

import javax.inject.Provider;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<CategoryDao> liveDaoProvider;

  public MainRepository_Factory(Provider<Api> apiProvider, Provider<CategoryDao> liveDaoProvider) {
    this.apiProvider = apiProvider;
    this.liveDaoProvider = liveDaoProvider;
  }

  @Override
  public MainRepository get() {
    // Both providers are read on every call, Api first, and the factory itself caches no instance.
    return newInstance(apiProvider.get(), liveDaoProvider.get());
  }

  public static MainRepository_Factory create(Provider<Api> apiProvider,
      Provider<CategoryDao> liveDaoProvider) {
    return new MainRepository_Factory(apiProvider, liveDaoProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static MainRepository newInstance(Api api, CategoryDao liveDao) {
    return new MainRepository(api, liveDao);
  }
}
