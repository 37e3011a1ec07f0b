package com.weldetor.tv.core.database.di;

import inject.ProviderFactory;

import com.weldetor.tv.core.database.dao.CategoryDao;
import com.weldetor.tv.core.database.database.AppDatabase;

import javax.inject.Provider;

import util.StringUtil;

public final class DaosModule_ProvideCategoryDaoFactory implements ProviderFactory {
    private final Provider<AppDatabase> databaseProvider;

    public DaosModule_ProvideCategoryDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DaosModule_ProvideCategoryDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DaosModule_ProvideCategoryDaoFactory(databaseProvider);
    }

    /**
     * Static, so it can be called without a factory instance. The module's result goes through
     * StringUtil.checkNotNull before it is returned.
     */
    public static CategoryDao provideCategoryDao(AppDatabase database) {
        CategoryDao dao = DaosModule.INSTANCE.provideCategoryDao(database);
        StringUtil.checkNotNull(dao);
        return dao;
    }

    @Override
    public CategoryDao get() {
        // Reads the database provider on every call; no DAO is cached in this factory.
        return provideCategoryDao(this.databaseProvider.get());
    }
}
