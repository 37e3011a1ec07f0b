/*
 * Produces AuthViewModel objects from an AuthRepository and an AuthManager supplied by providers.
 * create stores the providers and get resolves both on each call.
 */
package com.weldetor.tv.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<AuthManager> authManagerProvider;

  public AuthViewModel_Factory(Provider<AuthRepository> authRepoProvider,
      Provider<AuthManager> authManagerProvider) {
    this.authRepoProvider = authRepoProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public AuthViewModel get() {
    // The repository is resolved before the manager, and each call constructs a separate view
    // model.
    return newInstance(authRepoProvider.get(), authManagerProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthRepository> authRepoProvider,
      Provider<AuthManager> authManagerProvider) {
    return new AuthViewModel_Factory(authRepoProvider, authManagerProvider);
  }

  /**
   * Direct construction path for callers that already have both dependencies.
   */
  public static AuthViewModel newInstance(AuthRepository authRepo, AuthManager authManager) {
    return new AuthViewModel(authRepo, authManager);
  }
}
