/*
 * Produces a FixturesApi for Dagger by pulling a Context and a kotlinx Json from its two providers
 * on each get() and handing them to StandingsModule.INSTANCE.provideFixturesApi, keeping no
 * instance between calls.
 */
package com.weldetor.tv.leagues.di;

import dagger.internal.Factory;

import android.content.Context;

import com.weldetor.tv.leagues.FixturesApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StandingsModule_ProvideFixturesApiFactory implements Factory<FixturesApi> {
    private final Provider<Context> ctxProvider;
    private final Provider<kotlinx.serialization.json.Json> jsonProvider;

    public StandingsModule_ProvideFixturesApiFactory(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    public static StandingsModule_ProvideFixturesApiFactory create(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        return new StandingsModule_ProvideFixturesApiFactory(ctxProvider, provider);
    }

    /**
     * Shared by get() and by callers holding their own Context and Json; a null from the module
     * ends in a NullPointerException from checkNotNullFromProvides.
     */
    public static FixturesApi provideFixturesApi(Context context, kotlinx.serialization.json.Json json) {
        FixturesApi provideFixturesApi = StandingsModule.INSTANCE.provideFixturesApi(context, json);
        Preconditions.checkNotNullFromProvides(provideFixturesApi);
        return provideFixturesApi;
    }

    @Override
    public FixturesApi get() {
        // Context is fetched before Json, as Java evaluates arguments left to right.
        return provideFixturesApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
