/*
 * Dagger factory that builds a TvModeViewModel from two providers. get asks each provider for a
 * repository on every call, so every call returns a new view model. newInstance is the only place
 * here that calls the constructor.
 */
package com.weldetor.tv.tvmode;

import com.weldetor.tv.core.data.repository.CategoryRepository;
import com.weldetor.tv.core.data.repository.ChannelRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TvModeViewModel_Factory implements Factory<TvModeViewModel> {
    private final Provider<ChannelRepository> channelRepositoryProvider;
    private final Provider<CategoryRepository> categoryRepositoryProvider;

    public TvModeViewModel_Factory(Provider<ChannelRepository> channelRepositoryProvider, Provider<CategoryRepository> categoryRepositoryProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    @Override
    public TvModeViewModel get() {
        // The channel provider is read before the category provider, matching the TvModeViewModel
        // constructor order.
        return newInstance(channelRepositoryProvider.get(), categoryRepositoryProvider.get());
    }

    public static TvModeViewModel_Factory create(Provider<ChannelRepository> channelRepositoryProvider, Provider<CategoryRepository> categoryRepositoryProvider) {
        return new TvModeViewModel_Factory(channelRepositoryProvider, categoryRepositoryProvider);
    }

    /**
     * Static, so callers that already hold both repositories can build the view model without a
     * factory or providers.
     */
    public static TvModeViewModel newInstance(ChannelRepository channelRepository, CategoryRepository categoryRepository) {
        return new TvModeViewModel(channelRepository, categoryRepository);
    }
}
