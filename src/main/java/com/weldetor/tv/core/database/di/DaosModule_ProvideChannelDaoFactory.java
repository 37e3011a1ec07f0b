package com.weldetor.tv.core.database.di;

import inject.ProviderFactory;

import com.weldetor.tv.core.database.dao.ChannelDao;
import com.weldetor.tv.core.database.database.AppDatabase;

import javax.inject.Provider;

import util.StringUtil;

public final class DaosModule_ProvideChannelDaoFactory implements ProviderFactory {
    private final Provider<AppDatabase> databaseProvider;

    public DaosModule_ProvideChannelDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DaosModule_ProvideChannelDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DaosModule_ProvideChannelDaoFactory(databaseProvider);
    }

    /**
     * Static, so it can be called without a factory instance. The module's result goes through
     * StringUtil.checkNotNull before it is returned.
     */
    public static ChannelDao provideChannelDao(AppDatabase database) {
        ChannelDao dao = DaosModule.INSTANCE.provideChannelDao(database);
        StringUtil.checkNotNull(dao);
        return dao;
    }

    @Override
    public ChannelDao get() {
        // Reads the database provider on every call; no DAO is cached in this factory.
        return provideChannelDao(this.databaseProvider.get());
    }
}
