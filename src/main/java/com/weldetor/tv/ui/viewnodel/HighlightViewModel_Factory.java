/*
 * Dagger factory that creates a HighlightViewModel from a HighlightRepository. create wraps the
 * provider, and get resolves the repository and then calls newInstance, the plain constructor
 * call.
 */
package com.weldetor.tv.ui.viewnodel;

import com.weldetor.tv.core.data.repository.HighlightRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HighlightViewModel_Factory implements Factory<HighlightViewModel> {
    private final Provider<HighlightRepository> repositoryProvider;

    public HighlightViewModel_Factory(Provider<HighlightRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static HighlightViewModel_Factory create(Provider<HighlightRepository> provider) {
        return new HighlightViewModel_Factory(provider);
    }

    public static HighlightViewModel newInstance(HighlightRepository highlightRepository) {
        return new HighlightViewModel(highlightRepository);
    }

    @Override
    public HighlightViewModel get() {
        // Nothing is cached: each call returns a new view model built from the provider's current
        // result.
        return newInstance(this.repositoryProvider.get());
    }
}
