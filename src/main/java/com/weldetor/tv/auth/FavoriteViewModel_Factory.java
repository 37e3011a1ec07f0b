/*
 * Makes FavoriteViewModel objects from a FavoriteRepository fetched through a provider; create
 * wraps the provider and get builds the view model.
 */
package com.weldetor.tv.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<FavoriteRepository> favoriteRepoProvider;

  public FavoriteViewModel_Factory(Provider<FavoriteRepository> favoriteRepoProvider) {
    this.favoriteRepoProvider = favoriteRepoProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // Every call resolves the provider anew and builds a separate view model.
    return newInstance(favoriteRepoProvider.get());
  }

  public static FavoriteViewModel_Factory create(
      Provider<FavoriteRepository> favoriteRepoProvider) {
    return new FavoriteViewModel_Factory(favoriteRepoProvider);
  }

  public static FavoriteViewModel newInstance(FavoriteRepository favoriteRepo) {
    return new FavoriteViewModel(favoriteRepo);
  }
}
