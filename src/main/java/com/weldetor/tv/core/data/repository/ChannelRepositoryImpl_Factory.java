/*
 * Builds ChannelRepositoryImpl from five providers: the remote API, the fallback feed API, the
 * channel DAO, the link DAO and the I/O dispatcher. create stores the providers once, and each get
 * resolves all five and forwards them through newInstance to the constructor in that same order.
 * Both DAOs are passed separately, so the repository receives two independent lookups.
 */
package com.weldetor.tv.core.data.repository;

import dagger.internal.Factory;

import com.weldetor.tv.core.database.dao.ChannelDao;
import com.weldetor.tv.core.database.dao.LinkDao;
import com.weldetor.tv.core.network.Api;
import com.weldetor.tv.core.network.FeedFallbackApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChannelRepositoryImpl_Factory implements Factory<ChannelRepositoryImpl> {
  private final Provider<Api> apiProvider;

  private final Provider<FeedFallbackApi> fallbackApiProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<LinkDao> linkDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ChannelRepositoryImpl_Factory(Provider<Api> apiProvider,
      Provider<FeedFallbackApi> fallbackApiProvider, Provider<ChannelDao> channelDaoProvider,
      Provider<LinkDao> linkDaoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.fallbackApiProvider = fallbackApiProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.linkDaoProvider = linkDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call resolves every provider again and builds a fresh repository, so two calls yield two
   * instances unless the providers themselves share objects.
   */
  @Override
  public ChannelRepositoryImpl get() {
    return newInstance(apiProvider.get(), fallbackApiProvider.get(), channelDaoProvider.get(), linkDaoProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor, used to wire the factory with its
   * providers.
   */
  public static ChannelRepositoryImpl_Factory create(Provider<Api> apiProvider,
      Provider<FeedFallbackApi> fallbackApiProvider, Provider<ChannelDao> channelDaoProvider,
      Provider<LinkDao> linkDaoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ChannelRepositoryImpl_Factory(apiProvider, fallbackApiProvider, channelDaoProvider, linkDaoProvider, ioDispatcherProvider);
  }

  /**
   * Skips the providers and builds directly from concrete values. Keep the parameter order in step
   * with the ChannelRepositoryImpl constructor, because the channel and link DAOs must not be
   * swapped.
   */
  public static ChannelRepositoryImpl newInstance(Api api, FeedFallbackApi fallbackApi,
      ChannelDao channelDao, LinkDao linkDao, CoroutineDispatcher ioDispatcher) {
    return new ChannelRepositoryImpl(api, fallbackApi, channelDao, linkDao, ioDispatcher);
  }
}
