package com.weldetor.tv.core.data.repository;

import U7.c_2;

import com.weldetor.tv.core.network.Api;
import com.weldetor.tv.core.network.FeedFallbackApi;

import javax.inject.Provider;

import w8.A;

/**
 * Needs no DAO, only the two APIs and ioDispatcherProvider.
 */
public final class HighlightRepositoryImpl_Factory implements c_2 {
  private final Provider<Api> apiProvider;

  private final Provider<FeedFallbackApi> fallbackApiProvider;

  private final Provider<A> ioDispatcherProvider;

  public HighlightRepositoryImpl_Factory(Provider<Api> apiProvider,
      Provider<FeedFallbackApi> fallbackApiProvider, Provider<A> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.fallbackApiProvider = fallbackApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves all three providers on every call, so each call yields a fresh repository.
   */
  @Override
  public HighlightRepositoryImpl get() {
    return newInstance(apiProvider.get(), fallbackApiProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Stores the providers unresolved.
   */
  public static HighlightRepositoryImpl_Factory create(Provider<Api> apiProvider,
      Provider<FeedFallbackApi> fallbackApiProvider, Provider<A> ioDispatcherProvider) {
    return new HighlightRepositoryImpl_Factory(apiProvider, fallbackApiProvider, ioDispatcherProvider);
  }

  /**
   * The argument order must match the constructor: api, fallbackApi, ioDispatcher.
   */
  public static HighlightRepositoryImpl newInstance(Api api, FeedFallbackApi fallbackApi,
      A ioDispatcher) {
    return new HighlightRepositoryImpl(api, fallbackApi, ioDispatcher);
  }
}
