/*
 * Supplies a TopLeaguesApi to Dagger: the factory keeps only providers for a Context and a kotlinx
 * Json, and get() resolves both each time before calling
 * StandingsModule.INSTANCE.provideTopLeaguesApi, with nothing cached in between.
 */
package com.weldetor.tv.leagues.di;

import dagger.internal.Factory;

import android.content.Context;

import com.weldetor.tv.leagues.TopLeaguesApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StandingsModule_ProvideTopLeaguesApiFactory implements Factory<TopLeaguesApi> {
    private final Provider<Context> ctxProvider;
    private final Provider<kotlinx.serialization.json.Json> jsonProvider;

    public StandingsModule_ProvideTopLeaguesApiFactory(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    /**
     * Equivalent to calling the constructor; no provider is read yet.
     */
    public static StandingsModule_ProvideTopLeaguesApiFactory create(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        return new StandingsModule_ProvideTopLeaguesApiFactory(ctxProvider, provider);
    }

    /**
     * Static form of the provision; checkNotNullFromProvides rejects a null module result with a
     * NullPointerException before it reaches any injection site.
     */
    public static TopLeaguesApi provideTopLeaguesApi(Context context, kotlinx.serialization.json.Json json) {
        TopLeaguesApi provideTopLeaguesApi = StandingsModule.INSTANCE.provideTopLeaguesApi(context, json);
        Preconditions.checkNotNullFromProvides(provideTopLeaguesApi);
        return provideTopLeaguesApi;
    }

    @Override
    public TopLeaguesApi get() {
        return provideTopLeaguesApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
