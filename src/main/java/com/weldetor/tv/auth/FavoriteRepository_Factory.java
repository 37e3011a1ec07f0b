/*
 * Supplies FavoriteRepository objects built from three providers: AuthManager, AuthRepository and
 * FavoriteApi. create only stores the providers. Each get resolves all three in that order and
 * hands them to newInstance, which calls the constructor, so every get yields a new repository.
 */
package com.weldetor.tv.auth;

import dagger.internal.Factory;

import com.weldetor.tv.auth.data.FavoriteApi;

import javax.inject.Provider;

public final class FavoriteRepository_Factory implements Factory<FavoriteRepository> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<FavoriteApi> favoriteApiProvider;

  public FavoriteRepository_Factory(Provider<AuthManager> authManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FavoriteApi> favoriteApiProvider) {
    this.authManagerProvider = authManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.favoriteApiProvider = favoriteApiProvider;
  }

  @Override
  public FavoriteRepository get() {
    // The provider order matches newInstance's parameters. If any provider's get throws, no
    // repository is built and the exception reaches the caller.
    return newInstance(authManagerProvider.get(), authRepositoryProvider.get(), favoriteApiProvider.get());
  }

  public static FavoriteRepository_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FavoriteApi> favoriteApiProvider) {
    return new FavoriteRepository_Factory(authManagerProvider, authRepositoryProvider, favoriteApiProvider);
  }

  public static FavoriteRepository newInstance(AuthManager authManager,
      AuthRepository authRepository, FavoriteApi favoriteApi) {
    // Static path for callers that already hold all three dependencies.
    return new FavoriteRepository(authManager, authRepository, favoriteApi);
  }
}
