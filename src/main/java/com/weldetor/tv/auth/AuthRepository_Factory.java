/*
 * Creates AuthRepository objects from an AuthManager and an AuthApi taken from injected providers.
 * create stores the providers, and get resolves them and calls newInstance.
 */
package com.weldetor.tv.auth;

import dagger.internal.Factory;

import com.weldetor.tv.auth.data.AuthApi;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AuthApi> authApiProvider;

  public AuthRepository_Factory(Provider<AuthManager> authManagerProvider,
      Provider<AuthApi> authApiProvider) {
    this.authManagerProvider = authManagerProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthRepository get() {
    // Queries the AuthManager provider before the AuthApi provider, matching the constructor's
    // argument order. Every call constructs a fresh repository, and an exception from either
    // provider propagates before any repository is built.
    return newInstance(authManagerProvider.get(), authApiProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<AuthApi> authApiProvider) {
    return new AuthRepository_Factory(authManagerProvider, authApiProvider);
  }

  public static AuthRepository newInstance(AuthManager authManager, AuthApi authApi) {
    return new AuthRepository(authManager, authApi);
  }
}
