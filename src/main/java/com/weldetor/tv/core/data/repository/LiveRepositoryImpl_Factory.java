/*
 * Builds LiveRepositoryImpl from five providers: the remote API, the fallback feed API, the live
 * DAO, the link DAO and the I/O dispatcher. create holds the providers, and each get resolves all
 * five and passes them through newInstance to the constructor in that order. The dependency list
 * matches the channel factory's, with the live DAO taking the channel DAO's place.
 */
package com.weldetor.tv.core.data.repository;

import dagger.internal.Factory;

import com.weldetor.tv.core.database.dao.LinkDao;
import com.weldetor.tv.core.database.dao.LiveDao;
import com.weldetor.tv.core.network.Api;
import com.weldetor.tv.core.network.FeedFallbackApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LiveRepositoryImpl_Factory implements Factory<LiveRepositoryImpl> {
  private final Provider<Api> apiProvider;

  private final Provider<FeedFallbackApi> fallbackApiProvider;

  private final Provider<LiveDao> liveDaoProvider;

  private final Provider<LinkDao> linkDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LiveRepositoryImpl_Factory(Provider<Api> apiProvider,
      Provider<FeedFallbackApi> fallbackApiProvider, Provider<LiveDao> liveDaoProvider,
      Provider<LinkDao> linkDaoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.fallbackApiProvider = fallbackApiProvider;
    this.liveDaoProvider = liveDaoProvider;
    this.linkDaoProvider = linkDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * No instance is kept, so each call resolves all five providers and constructs a new repository.
   */
  @Override
  public LiveRepositoryImpl get() {
    return newInstance(apiProvider.get(), fallbackApiProvider.get(), liveDaoProvider.get(), linkDaoProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * A static wiring helper equivalent to the constructor, taking the providers in the same order.
   */
  public static LiveRepositoryImpl_Factory create(Provider<Api> apiProvider,
      Provider<FeedFallbackApi> fallbackApiProvider, Provider<LiveDao> liveDaoProvider,
      Provider<LinkDao> linkDaoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LiveRepositoryImpl_Factory(apiProvider, fallbackApiProvider, liveDaoProvider, linkDaoProvider, ioDispatcherProvider);
  }

  /**
   * Builds from concrete values without providers. The live DAO comes before the link DAO,
   * matching the LiveRepositoryImpl constructor.
   */
  public static LiveRepositoryImpl newInstance(Api api, FeedFallbackApi fallbackApi,
      LiveDao liveDao, LinkDao linkDao, CoroutineDispatcher ioDispatcher) {
    return new LiveRepositoryImpl(api, fallbackApi, liveDao, linkDao, ioDispatcher);
  }
}
