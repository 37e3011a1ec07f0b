/*
 * Builds HighlightRepositoryImpl from three providers: the remote API, the fallback feed API and
 * the I/O dispatcher. No DAO is involved, so this repository gets no database access through this
 * factory. create keeps the providers, and each get resolves them and hands them to newInstance in
 * constructor order.
 */
package com.weldetor.tv.core.data.repository;

import dagger.internal.Factory;

import com.weldetor.tv.core.network.Api;
import com.weldetor.tv.core.network.FeedFallbackApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HighlightRepositoryImpl_Factory implements Factory<HighlightRepositoryImpl> {
  private final Provider<Api> apiProvider;

  private final Provider<FeedFallbackApi> fallbackApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public HighlightRepositoryImpl_Factory(Provider<Api> apiProvider,
      Provider<FeedFallbackApi> fallbackApiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.fallbackApiProvider = fallbackApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves all three providers on each call and returns a new repository every time.
   */
  @Override
  public HighlightRepositoryImpl get() {
    return newInstance(apiProvider.get(), fallbackApiProvider.get(), ioDispatcherProvider.get());
  }

  public static HighlightRepositoryImpl_Factory create(Provider<Api> apiProvider,
      Provider<FeedFallbackApi> fallbackApiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new HighlightRepositoryImpl_Factory(apiProvider, fallbackApiProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction from resolved values, bypassing the providers. The argument order must
   * match the constructor.
   */
  public static HighlightRepositoryImpl newInstance(Api api, FeedFallbackApi fallbackApi,
      CoroutineDispatcher ioDispatcher) {
    return new HighlightRepositoryImpl(api, fallbackApi, ioDispatcher);
  }
}
