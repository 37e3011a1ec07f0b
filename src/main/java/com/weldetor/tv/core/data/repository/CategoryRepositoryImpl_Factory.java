/*
 * Builds CategoryRepositoryImpl from four providers: the remote API, the fallback feed API, the
 * category DAO and the I/O dispatcher. The injector calls create once to keep the providers and
 * then calls get for each request. get pulls one value from each provider and passes them to
 * newInstance, which calls the constructor in the order api, fallback API, DAO, dispatcher.
 */
package com.weldetor.tv.core.data.repository;

import dagger.internal.Factory;

import com.weldetor.tv.core.database.dao.CategoryDao;
import com.weldetor.tv.core.network.Api;
import com.weldetor.tv.core.network.FeedFallbackApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CategoryRepositoryImpl_Factory implements Factory<CategoryRepositoryImpl> {
  private final Provider<Api> apiProvider;

  private final Provider<FeedFallbackApi> fallbackApiProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CategoryRepositoryImpl_Factory(Provider<Api> apiProvider,
      Provider<FeedFallbackApi> fallbackApiProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.fallbackApiProvider = fallbackApiProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Nothing is cached here, so each call asks every provider again and returns a new repository.
   * Any sharing depends on what the providers return.
   */
  @Override
  public CategoryRepositoryImpl get() {
    return newInstance(apiProvider.get(), fallbackApiProvider.get(), categoryDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static CategoryRepositoryImpl_Factory create(Provider<Api> apiProvider,
      Provider<FeedFallbackApi> fallbackApiProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CategoryRepositoryImpl_Factory(apiProvider, fallbackApiProvider, categoryDaoProvider, ioDispatcherProvider);
  }

  /**
   * Builds the repository from values that are already resolved, without providers. The argument
   * order must match the CategoryRepositoryImpl constructor.
   */
  public static CategoryRepositoryImpl newInstance(Api api, FeedFallbackApi fallbackApi,
      CategoryDao categoryDao, CoroutineDispatcher ioDispatcher) {
    return new CategoryRepositoryImpl(api, fallbackApi, categoryDao, ioDispatcher);
  }
}
