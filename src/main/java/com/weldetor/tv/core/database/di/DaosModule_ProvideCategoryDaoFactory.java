/*
 * Dagger factory for CategoryDao: get() takes an AppDatabase from the injected provider, passes it
 * to DaosModule.provideCategoryDao and throws if the module returns null. The static create and
 * provideCategoryDao let generated components build the factory or call the module without one.
 */
package com.weldetor.tv.core.database.di;

import dagger.internal.Factory;

import com.weldetor.tv.core.database.dao.CategoryDao;
import com.weldetor.tv.core.database.database.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaosModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
    private final Provider<AppDatabase> databaseProvider;

    public DaosModule_ProvideCategoryDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DaosModule_ProvideCategoryDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DaosModule_ProvideCategoryDaoFactory(databaseProvider);
    }

    /**
     * Static, so it can be called without a factory instance. The module's result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static CategoryDao provideCategoryDao(AppDatabase database) {
        CategoryDao dao = DaosModule.INSTANCE.provideCategoryDao(database);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public CategoryDao get() {
        // The provider is asked again on every call and no DAO is kept here, so whether callers
        // share one database depends on that provider's scoping.
        return provideCategoryDao(this.databaseProvider.get());
    }
}
