/*
 * Fills MyApp's two injected fields: the constructor keeps one Provider per field, and
 * injectMembers asks each for a value and stores it through the static setters.
 */
package com.weldetor.tv;

import com.weldetor.tv.auth.ActivityProvider;
import com.weldetor.tv.auth.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApp_MembersInjector implements MembersInjector<MyApp> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ActivityProvider> activityProvider;

  public MyApp_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<ActivityProvider> activityProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<MyApp> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ActivityProvider> activityProvider) {
    return new MyApp_MembersInjector(authRepositoryProvider, activityProvider);
  }

  /**
   * Sets the repository first, then the activity provider; every call invokes get on both
   * providers again.
   */
  public void injectMembers(MyApp instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectActivityProvider(instance, activityProvider.get());
  }

  /**
   * Assigns the field directly, so it cannot be private in MyApp.
   */
  public static void injectAuthRepository(MyApp instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectActivityProvider(MyApp instance, ActivityProvider activityProvider) {
    instance.activityProvider = activityProvider;
  }
}
