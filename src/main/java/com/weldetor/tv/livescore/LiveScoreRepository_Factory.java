/*
 * Builds LiveScoreRepository objects for Dagger from two providers, one for the LiveScoreApi and
 * one for the ActivityProvider. Each get() call reads both providers again and passes the results
 * to newInstance, so whether instances are shared depends on the providers given to create or the
 * constructor.
 */
package com.weldetor.tv.livescore;

import dagger.internal.Factory;

import com.weldetor.tv.auth.ActivityProvider;

import javax.inject.Provider;

public final class LiveScoreRepository_Factory implements Factory<LiveScoreRepository> {
  private final Provider<LiveScoreApi> apiProvider;

  private final Provider<ActivityProvider> activityProvider;

  public LiveScoreRepository_Factory(Provider<LiveScoreApi> apiProvider,
      Provider<ActivityProvider> activityProvider) {
    this.apiProvider = apiProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public LiveScoreRepository get() {
    return newInstance(apiProvider.get(), activityProvider.get());
  }

  public static LiveScoreRepository_Factory create(Provider<LiveScoreApi> apiProvider,
      Provider<ActivityProvider> activityProvider) {
    return new LiveScoreRepository_Factory(apiProvider, activityProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and do not need providers.
   */
  public static LiveScoreRepository newInstance(LiveScoreApi api, ActivityProvider activityProvider) {
    return new LiveScoreRepository(api, activityProvider);
  }
}
