/*
 * Dagger factory that builds a FollowedLeaguesStore from a provider of Context. The static create
 * wraps a provider in this factory, and get resolves the context and passes it to newInstance.
 */
package com.weldetor.tv.leagues;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowedLeaguesStore_Factory implements Factory<FollowedLeaguesStore> {
    private final Provider<Context> contextProvider;

    public FollowedLeaguesStore_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static FollowedLeaguesStore_Factory create(Provider<Context> provider) {
        return new FollowedLeaguesStore_Factory(provider);
    }

    public static FollowedLeaguesStore newInstance(Context context) {
        return new FollowedLeaguesStore(context);
    }

    @Override
    public FollowedLeaguesStore get() {
        // The context is resolved on each call, and newInstance always constructs a new store, so
        // each get returns a separate object.
        return newInstance(this.contextProvider.get());
    }
}
