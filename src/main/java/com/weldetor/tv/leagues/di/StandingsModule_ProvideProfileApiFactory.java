/*
 * Hands Dagger a ProfileApi made by StandingsModule.INSTANCE from a Context and a kotlinx Json,
 * each taken from its provider whenever get() runs; nothing is stored besides the providers, so
 * repeated get() calls repeat the module call.
 */
package com.weldetor.tv.leagues.di;

import dagger.internal.Factory;

import android.content.Context;

import com.weldetor.tv.leagues.ProfileApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StandingsModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
    private final Provider<Context> ctxProvider;
    private final Provider<kotlinx.serialization.json.Json> jsonProvider;

    public StandingsModule_ProvideProfileApiFactory(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    public static StandingsModule_ProvideProfileApiFactory create(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        return new StandingsModule_ProvideProfileApiFactory(ctxProvider, provider);
    }

    /**
     * Guards the module's result with checkNotNullFromProvides, which throws NullPointerException
     * if it returned null.
     */
    public static ProfileApi provideProfileApi(Context context, kotlinx.serialization.json.Json json) {
        ProfileApi provideProfileApi = StandingsModule.INSTANCE.provideProfileApi(context, json);
        Preconditions.checkNotNullFromProvides(provideProfileApi);
        return provideProfileApi;
    }

    @Override
    public ProfileApi get() {
        // Both providers are queried anew on every call.
        return provideProfileApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
