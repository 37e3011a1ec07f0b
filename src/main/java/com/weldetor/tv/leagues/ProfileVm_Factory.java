/*
 * Builds ProfileVm instances for Dagger. get pulls one value from each of the three providers and
 * passes them to the constructor through newInstance. create only stores the providers, so nothing
 * is resolved until get runs.
 */
package com.weldetor.tv.leagues;

import com.weldetor.tv.auth.AuthManager;
import com.weldetor.tv.auth.FavoriteRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileVm_Factory implements Factory<ProfileVm> {
  private final Provider<ProfileRepository> repoProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private final Provider<AuthManager> authManagerProvider;

  public ProfileVm_Factory(Provider<ProfileRepository> repoProvider,
      Provider<FavoriteRepository> favoritesProvider, Provider<AuthManager> authManagerProvider) {
    this.repoProvider = repoProvider;
    this.favoritesProvider = favoritesProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ProfileVm get() {
    // Asks every provider again on each call, in the order repository, favorites, auth manager;
    // whether the objects are shared depends on each provider.
    return newInstance(repoProvider.get(), favoritesProvider.get(), authManagerProvider.get());
  }

  public static ProfileVm_Factory create(Provider<ProfileRepository> repoProvider,
      Provider<FavoriteRepository> favoritesProvider, Provider<AuthManager> authManagerProvider) {
    return new ProfileVm_Factory(repoProvider, favoritesProvider, authManagerProvider);
  }

  /**
   * Builds a ProfileVm directly from ready dependencies, bypassing the providers.
   */
  public static ProfileVm newInstance(ProfileRepository repo, FavoriteRepository favorites,
      AuthManager authManager) {
    return new ProfileVm(repo, favorites, authManager);
  }
}
