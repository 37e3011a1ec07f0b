/*
 * Builds ScheduleViewModel objects from a single LiveRepository provider. get() reads the provider
 * on each call and passes the result to newInstance, while create() only wraps the provider
 * without reading it.
 */
package com.weldetor.tv.ui.viewnodel;

import c7.Factory;

import com.weldetor.tv.core.data.repository.LiveRepository;

import javax.inject.Provider;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<LiveRepository> repositoryProvider;

  public ScheduleViewModel_Factory(Provider<LiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScheduleViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ScheduleViewModel_Factory create(Provider<LiveRepository> repositoryProvider) {
    return new ScheduleViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct path for callers that already hold a LiveRepository.
   */
  public static ScheduleViewModel newInstance(LiveRepository repository) {
    return new ScheduleViewModel(repository);
  }
}
