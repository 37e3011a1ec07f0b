/*
 * Declares how each repository interface is satisfied: every method takes a concrete
 * implementation and returns it typed as its interface, so callers depend only on the interface.
 * Only the playlist binding is marked @Singleton, while the category, channel, highlight and live
 * bindings carry no scope annotation here.
 */
package com.weldetor.tv.core.data.di;

import com.weldetor.tv.core.data.repository.CategoryRepository;
import com.weldetor.tv.core.data.repository.CategoryRepositoryImpl;
import com.weldetor.tv.core.data.repository.ChannelRepository;
import com.weldetor.tv.core.data.repository.ChannelRepositoryImpl;
import com.weldetor.tv.core.data.repository.HighlightRepository;
import com.weldetor.tv.core.data.repository.HighlightRepositoryImpl;
import com.weldetor.tv.core.data.repository.LiveRepository;
import com.weldetor.tv.core.data.repository.LiveRepositoryImpl;
import com.weldetor.tv.core.data.repository.PlaylistRepository;
import com.weldetor.tv.core.data.repository.PlaylistRepositoryImpl;

import javax.inject.Singleton;

/**
 * Binds the repository implementations to their interfaces.
 */
public interface DataModule {

    CategoryRepository bindCategoryRepository(CategoryRepositoryImpl repository);

    ChannelRepository bindChannelRepository(ChannelRepositoryImpl repository);

    HighlightRepository bindHighlightRepository(HighlightRepositoryImpl repository);

    LiveRepository bindLiveRepository(LiveRepositoryImpl repository);

    @Singleton
    PlaylistRepository bindPlaylistRepository(PlaylistRepositoryImpl repository);
}
