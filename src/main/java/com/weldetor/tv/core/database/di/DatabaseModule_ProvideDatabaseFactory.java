/*
 * Dagger factory for AppDatabase: get() takes a Context from the injected provider and lets
 * DatabaseModule build the database, throwing if the module returns null. The DAO factories depend
 * on a Provider of this result, so this is where their database comes from.
 */
package com.weldetor.tv.core.database.di;

import dagger.internal.Factory;

import android.content.Context;

import com.weldetor.tv.core.database.database.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
    private final Provider<Context> contextProvider;

    public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
        return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
    }

    /**
     * Built by DatabaseModule from the given context. The result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static AppDatabase provideDatabase(Context context) {
        AppDatabase database = DatabaseModule.INSTANCE.provideDatabase(context);
        Preconditions.checkNotNullFromProvides(database);
        return database;
    }

    @Override
    public AppDatabase get() {
        // No database is cached here; a single shared instance depends on the component scoping
        // this binding, since each call runs the module again.
        return provideDatabase(this.contextProvider.get());
    }
}
