/*
 * Dagger factory for ChannelTabViewModel that keeps three providers, for the category, channel and
 * playlist repositories. On each get it resolves all three and passes them to the constructor
 * through newInstance. create and the constructor take the providers in the same order, and
 * newInstance matches the view model constructor's argument order.
 */
package com.weldetor.tv.ui.viewnodel;

import com.weldetor.tv.core.data.repository.CategoryRepository;
import com.weldetor.tv.core.data.repository.ChannelRepository;
import com.weldetor.tv.core.data.repository.PlaylistRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChannelTabViewModel_Factory implements Factory<ChannelTabViewModel> {
    /**
     * Fields follow the constructor parameter order: provider maps to category, provider2 to
     * channel, and provider3 to playlist.
     */
    private final Provider<CategoryRepository> categoryRepositoryProvider;
    private final Provider<ChannelRepository> channelRepositoryProvider;
    private final Provider<PlaylistRepository> playlistRepositoryProvider;

    public ChannelTabViewModel_Factory(Provider<CategoryRepository> provider, Provider<ChannelRepository> provider2, Provider<PlaylistRepository> provider3) {
        this.categoryRepositoryProvider = provider;
        this.channelRepositoryProvider = provider2;
        this.playlistRepositoryProvider = provider3;
    }

    public static ChannelTabViewModel_Factory create(Provider<CategoryRepository> provider, Provider<ChannelRepository> provider2, Provider<PlaylistRepository> provider3) {
        return new ChannelTabViewModel_Factory(provider, provider2, provider3);
    }

    public static ChannelTabViewModel newInstance(CategoryRepository categoryRepository, ChannelRepository channelRepository, PlaylistRepository playlistRepository) {
        return new ChannelTabViewModel(categoryRepository, channelRepository, playlistRepository);
    }

    @Override
    public ChannelTabViewModel get() {
        // Providers are queried left to right, category then channel then playlist. Each get call
        // creates a new view model from whatever each provider returns at that moment.
        return newInstance(this.categoryRepositoryProvider.get(), this.channelRepositoryProvider.get(), this.playlistRepositoryProvider.get());
    }
}
