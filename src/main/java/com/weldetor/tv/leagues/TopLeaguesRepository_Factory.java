/*
 * Builds TopLeaguesRepository instances for Dagger by passing the single TopLeaguesApi provider's
 * value to the constructor.
 */
package com.weldetor.tv.leagues;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopLeaguesRepository_Factory implements Factory<TopLeaguesRepository> {
  private final Provider<TopLeaguesApi> apiProvider;

  public TopLeaguesRepository_Factory(Provider<TopLeaguesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TopLeaguesRepository get() {
    // Reads the provider on every call, so each get builds a new repository.
    return newInstance(apiProvider.get());
  }

  public static TopLeaguesRepository_Factory create(Provider<TopLeaguesApi> apiProvider) {
    return new TopLeaguesRepository_Factory(apiProvider);
  }

  public static TopLeaguesRepository newInstance(TopLeaguesApi api) {
    return new TopLeaguesRepository(api);
  }
}
