/*
 * Builds ChannelViewModel objects from a ChannelRepository provider and a SavedStateHandle
 * provider. get() reads both at call time, so each view model receives the handle that provider
 * yields at that moment. newInstance takes the two values directly.
 */
package com.weldetor.tv.ui.viewnodel;

import androidx.lifecycle.SavedStateHandle;

import c7.Factory;

import com.weldetor.tv.core.data.repository.ChannelRepository;

import javax.inject.Provider;

public final class ChannelViewModel_Factory implements Factory<ChannelViewModel> {
  private final Provider<ChannelRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ChannelViewModel_Factory(Provider<ChannelRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ChannelViewModel get() {
    // The repository is fetched before the handle. Neither is cached, so repeated get() calls ask
    // both providers again.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ChannelViewModel_Factory create(
      Provider<ChannelRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ChannelViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static ChannelViewModel newInstance(ChannelRepository repository,
      SavedStateHandle savedStateHandle) {
    return new ChannelViewModel(repository, savedStateHandle);
  }
}
