package com.weldetor.tv.core.data.repository;

import U7.c_2;

import com.weldetor.tv.core.database.dao.ChannelDao;
import com.weldetor.tv.core.database.dao.LinkDao;
import com.weldetor.tv.core.network.Api;
import com.weldetor.tv.core.network.FeedFallbackApi;

import javax.inject.Provider;

import w8.A;

/**
 * Holds five providers, one for each ChannelRepositoryImpl constructor argument, and resolves them
 * lazily.
 */
public final class ChannelRepositoryImpl_Factory implements c_2 {
  private final Provider<Api> apiProvider;

  private final Provider<FeedFallbackApi> fallbackApiProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<LinkDao> linkDaoProvider;

  private final Provider<A> ioDispatcherProvider;

  public ChannelRepositoryImpl_Factory(Provider<Api> apiProvider,
      Provider<FeedFallbackApi> fallbackApiProvider, Provider<ChannelDao> channelDaoProvider,
      Provider<LinkDao> linkDaoProvider, Provider<A> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.fallbackApiProvider = fallbackApiProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.linkDaoProvider = linkDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call resolves all five providers and returns a new repository. Nothing is cached between
   * calls.
   */
  @Override
  public ChannelRepositoryImpl get() {
    return newInstance(apiProvider.get(), fallbackApiProvider.get(), channelDaoProvider.get(), linkDaoProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only stores the providers. None of them is invoked here.
   */
  public static ChannelRepositoryImpl_Factory create(Provider<Api> apiProvider,
      Provider<FeedFallbackApi> fallbackApiProvider, Provider<ChannelDao> channelDaoProvider,
      Provider<LinkDao> linkDaoProvider, Provider<A> ioDispatcherProvider) {
    return new ChannelRepositoryImpl_Factory(apiProvider, fallbackApiProvider, channelDaoProvider, linkDaoProvider, ioDispatcherProvider);
  }

  /**
   * The arguments must follow the constructor order: api, fallbackApi, channelDao, linkDao,
   * ioDispatcher.
   */
  public static ChannelRepositoryImpl newInstance(Api api, FeedFallbackApi fallbackApi,
      ChannelDao channelDao, LinkDao linkDao, A ioDispatcher) {
    return new ChannelRepositoryImpl(api, fallbackApi, channelDao, linkDao, ioDispatcher);
  }
}
