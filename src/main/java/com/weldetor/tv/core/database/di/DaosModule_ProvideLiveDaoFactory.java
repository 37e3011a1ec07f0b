/*
 * Dagger factory for LiveDao: get() resolves an AppDatabase, passes it to
 * DaosModule.provideLiveDao and fails on a null result. The static create and provideLiveDao serve
 * components that build the factory or bypass it.
 */
package com.weldetor.tv.core.database.di;

import dagger.internal.Factory;

import com.weldetor.tv.core.database.dao.LiveDao;
import com.weldetor.tv.core.database.database.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaosModule_ProvideLiveDaoFactory implements Factory<LiveDao> {
    private final Provider<AppDatabase> databaseProvider;

    public DaosModule_ProvideLiveDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DaosModule_ProvideLiveDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DaosModule_ProvideLiveDaoFactory(databaseProvider);
    }

    /**
     * Static, so it can be called without a factory instance. The DAO goes through
     * Preconditions.checkNotNullFromProvides before being returned.
     */
    public static LiveDao provideLiveDao(AppDatabase database) {
        LiveDao dao = DaosModule.INSTANCE.provideLiveDao(database);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public LiveDao get() {
        // Each get() asks the provider for the database again and returns whatever DAO the module
        // builds from it.
        return provideLiveDao(this.databaseProvider.get());
    }
}
