/*
 * Dagger factory for SearchViewModel, which needs four dependencies: two DAOs, for live entries
 * and channels, and two repositories, for channels and highlights. Each get resolves all four
 * providers and passes them to newInstance in the order live DAO, channel DAO, channel repository,
 * highlight repository, yielding a new view model per call.
 */
package com.weldetor.tv.ui.viewnodel;

import com.weldetor.tv.core.data.repository.ChannelRepository;
import com.weldetor.tv.core.data.repository.HighlightRepository;
import com.weldetor.tv.core.database.dao.ChannelDao;
import com.weldetor.tv.core.database.dao.LiveDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
    /**
     * Fields are listed alphabetically, not in constructor order. The constructor maps provider to
     * liveDaoProvider, provider2 to channelDaoProvider, provider3 to channelRepositoryProvider and
     * provider4 to highlightRepositoryProvider.
     */
    private final Provider<ChannelDao> channelDaoProvider;
    private final Provider<ChannelRepository> channelRepositoryProvider;
    private final Provider<HighlightRepository> highlightRepositoryProvider;
    private final Provider<LiveDao> liveDaoProvider;

    public SearchViewModel_Factory(Provider<LiveDao> provider, Provider<ChannelDao> provider2, Provider<ChannelRepository> provider3, Provider<HighlightRepository> provider4) {
        this.liveDaoProvider = provider;
        this.channelDaoProvider = provider2;
        this.channelRepositoryProvider = provider3;
        this.highlightRepositoryProvider = provider4;
    }

    /**
     * Argument order here must match the constructor, but swapping the two DAO providers or the
     * two repository providers will not compile because their types differ.
     */
    public static SearchViewModel_Factory create(Provider<LiveDao> provider, Provider<ChannelDao> provider2, Provider<ChannelRepository> provider3, Provider<HighlightRepository> provider4) {
        return new SearchViewModel_Factory(provider, provider2, provider3, provider4);
    }

    public static SearchViewModel newInstance(LiveDao liveDao, ChannelDao channelDao, ChannelRepository channelRepository, HighlightRepository highlightRepository) {
        return new SearchViewModel(liveDao, channelDao, channelRepository, highlightRepository);
    }

    @Override
    public SearchViewModel get() {
        return newInstance(this.liveDaoProvider.get(), this.channelDaoProvider.get(), this.channelRepositoryProvider.get(), this.highlightRepositoryProvider.get());
    }
}
