/*
 * Builds StandingsRepository instances for Dagger by passing the single StandingsApi provider's
 * value to the constructor.
 */
package com.weldetor.tv.leagues;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StandingsRepository_Factory implements Factory<StandingsRepository> {
  private final Provider<StandingsApi> apiProvider;

  public StandingsRepository_Factory(Provider<StandingsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public StandingsRepository get() {
    // Reads the provider on every call, so each get builds a new repository.
    return newInstance(apiProvider.get());
  }

  public static StandingsRepository_Factory create(Provider<StandingsApi> apiProvider) {
    return new StandingsRepository_Factory(apiProvider);
  }

  public static StandingsRepository newInstance(StandingsApi api) {
    return new StandingsRepository(api);
  }
}
