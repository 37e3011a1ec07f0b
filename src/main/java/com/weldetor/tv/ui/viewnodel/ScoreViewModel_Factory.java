/*
 * Builds ScoreViewModel objects from a ConfigRepository provider. get() reads that provider on
 * every call and feeds newInstance, so the view model gets whatever repository the provider yields
 * then. create() wraps the provider without reading it.
 */
package com.weldetor.tv.ui.viewnodel;

import c7.Factory;

import com.weldetor.tv.core.data.repository.ConfigRepository;

import javax.inject.Provider;

public final class ScoreViewModel_Factory implements Factory<ScoreViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public ScoreViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ScoreViewModel get() {
    return newInstance(configRepositoryProvider.get());
  }

  public static ScoreViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new ScoreViewModel_Factory(configRepositoryProvider);
  }

  /**
   * Use this when a ConfigRepository is already at hand.
   */
  public static ScoreViewModel newInstance(ConfigRepository configRepository) {
    return new ScoreViewModel(configRepository);
  }
}
