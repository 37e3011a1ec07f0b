/*
 * Creates a SeasonsApi on demand for Dagger: each get() draws a Context and a kotlinx Json from
 * the held providers and delegates to StandingsModule.INSTANCE.provideSeasonsApi; the factory
 * keeps no earlier result.
 */
package com.weldetor.tv.leagues.di;

import dagger.internal.Factory;

import android.content.Context;

import com.weldetor.tv.leagues.SeasonsApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StandingsModule_ProvideSeasonsApiFactory implements Factory<SeasonsApi> {
    private final Provider<Context> ctxProvider;
    private final Provider<kotlinx.serialization.json.Json> jsonProvider;

    public StandingsModule_ProvideSeasonsApiFactory(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    /**
     * create defers everything to get(); building the factory does not touch the providers.
     */
    public static StandingsModule_ProvideSeasonsApiFactory create(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        return new StandingsModule_ProvideSeasonsApiFactory(ctxProvider, provider);
    }

    /**
     * A null from the module is stopped by checkNotNullFromProvides with a NullPointerException,
     * so callers never receive null.
     */
    public static SeasonsApi provideSeasonsApi(Context context, kotlinx.serialization.json.Json json) {
        SeasonsApi provideSeasonsApi = StandingsModule.INSTANCE.provideSeasonsApi(context, json);
        Preconditions.checkNotNullFromProvides(provideSeasonsApi);
        return provideSeasonsApi;
    }

    @Override
    public SeasonsApi get() {
        return provideSeasonsApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
