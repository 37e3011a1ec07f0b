/*
 * Gives Dagger a StandingsApi by resolving a Context and a kotlinx Json from two providers in
 * get() and passing them to StandingsModule.INSTANCE.provideStandingsApi; without a cached field,
 * every get() invokes the module again.
 */
package com.weldetor.tv.leagues.di;

import dagger.internal.Factory;

import android.content.Context;

import com.weldetor.tv.leagues.StandingsApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StandingsModule_ProvideStandingsApiFactory implements Factory<StandingsApi> {
    private final Provider<Context> ctxProvider;
    private final Provider<kotlinx.serialization.json.Json> jsonProvider;

    public StandingsModule_ProvideStandingsApiFactory(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    public static StandingsModule_ProvideStandingsApiFactory create(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        return new StandingsModule_ProvideStandingsApiFactory(ctxProvider, provider);
    }

    /**
     * Callable directly with concrete arguments; checkNotNullFromProvides throws
     * NullPointerException if the module returns null.
     */
    public static StandingsApi provideStandingsApi(Context context, kotlinx.serialization.json.Json json) {
        StandingsApi provideStandingsApi = StandingsModule.INSTANCE.provideStandingsApi(context, json);
        Preconditions.checkNotNullFromProvides(provideStandingsApi);
        return provideStandingsApi;
    }

    @Override
    public StandingsApi get() {
        // Context is obtained before Json because Java evaluates call arguments left to right.
        return provideStandingsApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
