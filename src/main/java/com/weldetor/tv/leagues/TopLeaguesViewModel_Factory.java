/*
 * Builds TopLeaguesViewModel instances for Dagger by passing the single TopLeaguesRepository
 * provider's value to the constructor.
 */
package com.weldetor.tv.leagues;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopLeaguesViewModel_Factory implements Factory<TopLeaguesViewModel> {
  private final Provider<TopLeaguesRepository> repoProvider;

  public TopLeaguesViewModel_Factory(Provider<TopLeaguesRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public TopLeaguesViewModel get() {
    // Reads the provider on every call, so each get builds a new view model.
    return newInstance(repoProvider.get());
  }

  public static TopLeaguesViewModel_Factory create(Provider<TopLeaguesRepository> repoProvider) {
    return new TopLeaguesViewModel_Factory(repoProvider);
  }

  public static TopLeaguesViewModel newInstance(TopLeaguesRepository repo) {
    return new TopLeaguesViewModel(repo);
  }
}
