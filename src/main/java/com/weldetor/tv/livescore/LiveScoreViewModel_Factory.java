/*
 * Creates LiveScoreViewModel objects for Dagger by reading the repository from its provider on
 * each get() call and passing it to newInstance. The static create and newInstance methods build
 * the factory or the view model directly.
 */
package com.weldetor.tv.livescore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveScoreViewModel_Factory implements Factory<LiveScoreViewModel> {
  private final Provider<LiveScoreRepository> repoProvider;

  public LiveScoreViewModel_Factory(Provider<LiveScoreRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LiveScoreViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static LiveScoreViewModel_Factory create(Provider<LiveScoreRepository> repoProvider) {
    return new LiveScoreViewModel_Factory(repoProvider);
  }

  public static LiveScoreViewModel newInstance(LiveScoreRepository repo) {
    return new LiveScoreViewModel(repo);
  }
}
