/*
 * Supplies a CricketStandingsApi for Dagger injection by holding providers for a Context and a
 * kotlinx Json and, in get(), reading one value from each and passing them to
 * StandingsModule.INSTANCE. No result is cached here, so each get() asks the module again.
 */
package com.weldetor.tv.leagues.di;

import dagger.internal.Factory;

import android.content.Context;

import com.weldetor.tv.leagues.CricketStandingsApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StandingsModule_ProvideCricketStandingsApiFactory implements Factory<CricketStandingsApi> {
    private final Provider<Context> ctxProvider;
    private final Provider<kotlinx.serialization.json.Json> jsonProvider;

    public StandingsModule_ProvideCricketStandingsApiFactory(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public static StandingsModule_ProvideCricketStandingsApiFactory create(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        return new StandingsModule_ProvideCricketStandingsApiFactory(ctxProvider, provider);
    }

    /**
     * Usable without a factory instance; a null result from the module makes
     * checkNotNullFromProvides throw NullPointerException rather than injecting null.
     */
    public static CricketStandingsApi provideCricketStandingsApi(Context context, kotlinx.serialization.json.Json json) {
        CricketStandingsApi provideCricketStandingsApi = StandingsModule.INSTANCE.provideCricketStandingsApi(context, json);
        Preconditions.checkNotNullFromProvides(provideCricketStandingsApi);
        return provideCricketStandingsApi;
    }

    @Override
    public CricketStandingsApi get() {
        return provideCricketStandingsApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
