/*
 * Dagger factory for ChannelDao: get() pulls an AppDatabase from the provider, hands it to
 * DaosModule.provideChannelDao and throws if the module gives back null. The static create and
 * provideChannelDao let a generated component build the factory or reach the module directly.
 */
package com.weldetor.tv.core.database.di;

import dagger.internal.Factory;

import com.weldetor.tv.core.database.dao.ChannelDao;
import com.weldetor.tv.core.database.database.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaosModule_ProvideChannelDaoFactory implements Factory<ChannelDao> {
    private final Provider<AppDatabase> databaseProvider;

    public DaosModule_ProvideChannelDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DaosModule_ProvideChannelDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DaosModule_ProvideChannelDaoFactory(databaseProvider);
    }

    /**
     * Static, so it can be called without a factory instance. The module's result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ChannelDao provideChannelDao(AppDatabase database) {
        ChannelDao dao = DaosModule.INSTANCE.provideChannelDao(database);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public ChannelDao get() {
        // Nothing is cached: each get() resolves the database provider again and asks the module
        // for a DAO.
        return provideChannelDao(this.databaseProvider.get());
    }
}
