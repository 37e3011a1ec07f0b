/*
 * Dagger factory that builds PlaylistPreferencesDataStore from a Context supplied by the injected
 * provider.
 */
package com.weldetor.tv.core.datastore;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class PlaylistPreferencesDataStore_Factory implements Factory<PlaylistPreferencesDataStore> {
    private final Provider<Context> contextProvider;

    public PlaylistPreferencesDataStore_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PlaylistPreferencesDataStore_Factory create(Provider<Context> contextProvider) {
        return new PlaylistPreferencesDataStore_Factory(contextProvider);
    }

    public static PlaylistPreferencesDataStore newInstance(Context context) {
        return new PlaylistPreferencesDataStore(context);
    }

    @Override
    public PlaylistPreferencesDataStore get() {
        // A new data store is constructed on every get(); sharing one instance is left to the
        // component's scoping.
        return newInstance(this.contextProvider.get());
    }
}
