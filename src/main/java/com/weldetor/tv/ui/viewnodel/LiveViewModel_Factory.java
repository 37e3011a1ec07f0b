/*
 * Dagger factory that builds a LiveViewModel from a LiveRepository. get resolves the stored
 * provider at call time and passes the repository to newInstance, so every call yields a new view
 * model.
 */
package com.weldetor.tv.ui.viewnodel;

import com.weldetor.tv.core.data.repository.LiveRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LiveViewModel_Factory implements Factory<LiveViewModel> {
    private final Provider<LiveRepository> repositoryProvider;

    public LiveViewModel_Factory(Provider<LiveRepository> provider) {
        this.repositoryProvider = provider;
    }

    /**
     * create is equivalent to calling the constructor directly.
     */
    public static LiveViewModel_Factory create(Provider<LiveRepository> provider) {
        return new LiveViewModel_Factory(provider);
    }

    public static LiveViewModel newInstance(LiveRepository liveRepository) {
        return new LiveViewModel(liveRepository);
    }

    @Override
    public LiveViewModel get() {
        return newInstance(this.repositoryProvider.get());
    }
}
