/*
 * Dagger factory that builds a new CategoryViewModel each time get is called, taking a
 * CategoryRepository from the injected Provider at that moment. create wraps a provider in a
 * factory, and get uses newInstance, the plain constructor call.
 */
package com.weldetor.tv.ui.viewnodel;

import com.weldetor.tv.core.data.repository.CategoryRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
    /**
     * The provider is held rather than resolved up front, so the repository is looked up on each
     * get call.
     */
    private final Provider<CategoryRepository> repositoryProvider;

    public CategoryViewModel_Factory(Provider<CategoryRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static CategoryViewModel_Factory create(Provider<CategoryRepository> provider) {
        return new CategoryViewModel_Factory(provider);
    }

    public static CategoryViewModel newInstance(CategoryRepository categoryRepository) {
        return new CategoryViewModel(categoryRepository);
    }

    @Override
    public CategoryViewModel get() {
        // Each call constructs a fresh view model, and no instance is cached here.
        return newInstance(this.repositoryProvider.get());
    }
}
