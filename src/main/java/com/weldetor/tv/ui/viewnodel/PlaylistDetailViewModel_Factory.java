/*
 * Dagger factory for PlaylistDetailViewModel, built from a PlaylistRepository. The repository
 * provider is stored at construction but resolved only inside get, which passes the result to
 * newInstance, so each get constructs a separate view model.
 */
package com.weldetor.tv.ui.viewnodel;

import com.weldetor.tv.core.data.repository.PlaylistRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlaylistDetailViewModel_Factory implements Factory<PlaylistDetailViewModel> {
    private final Provider<PlaylistRepository> repositoryProvider;

    public PlaylistDetailViewModel_Factory(Provider<PlaylistRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static PlaylistDetailViewModel_Factory create(Provider<PlaylistRepository> provider) {
        return new PlaylistDetailViewModel_Factory(provider);
    }

    public static PlaylistDetailViewModel newInstance(PlaylistRepository playlistRepository) {
        return new PlaylistDetailViewModel(playlistRepository);
    }

    @Override
    public PlaylistDetailViewModel get() {
        // newInstance can also be called directly with a repository, bypassing the provider.
        return newInstance(this.repositoryProvider.get());
    }
}
