/*
 * Dagger factory for LinkDao: get() resolves an AppDatabase through the provider, passes it to
 * DaosModule.provideLinkDao and fails if that returns null. Components can use the static create
 * or call provideLinkDao without an instance.
 */
package com.weldetor.tv.core.database.di;

import dagger.internal.Factory;

import com.weldetor.tv.core.database.dao.LinkDao;
import com.weldetor.tv.core.database.database.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaosModule_ProvideLinkDaoFactory implements Factory<LinkDao> {
    private final Provider<AppDatabase> databaseProvider;

    public DaosModule_ProvideLinkDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DaosModule_ProvideLinkDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DaosModule_ProvideLinkDaoFactory(databaseProvider);
    }

    /**
     * Static, so it can be called without a factory instance. The DAO goes through
     * Preconditions.checkNotNullFromProvides before being returned.
     */
    public static LinkDao provideLinkDao(AppDatabase database) {
        LinkDao dao = DaosModule.INSTANCE.provideLinkDao(database);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public LinkDao get() {
        // Every call re-resolves the database and asks the module again; no instance is held by
        // this factory.
        return provideLinkDao(this.databaseProvider.get());
    }
}
