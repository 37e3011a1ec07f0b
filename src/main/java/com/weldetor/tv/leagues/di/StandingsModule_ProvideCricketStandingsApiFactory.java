package com.weldetor.tv.leagues.di;

import U7.c_2;

import android.content.Context;

import com.weldetor.tv.leagues.CricketStandingsApi;

import javax.inject.Provider;

import n8.a_2;

/**
 * Supplies the cricket standings API. No instance is kept, so every get reads both providers again
 * and calls the module afresh.
 */
public final class StandingsModule_ProvideCricketStandingsApiFactory implements c_2 {
    private final Provider<Context> ctxProvider;
    private final Provider<M8.c_2> jsonProvider;

    public StandingsModule_ProvideCricketStandingsApiFactory(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    public static StandingsModule_ProvideCricketStandingsApiFactory create(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        return new StandingsModule_ProvideCricketStandingsApiFactory(ctxProvider, provider);
    }

    /**
     * Static so code already holding a context and json value gets the same result without
     * building providers.
     */
    public static CricketStandingsApi provideCricketStandingsApi(Context context, M8.c_2 json) {
        CricketStandingsApi provideCricketStandingsApi = StandingsModule.INSTANCE.provideCricketStandingsApi(context, json);
        a_2.i(provideCricketStandingsApi);
        return provideCricketStandingsApi;
    }

    @Override
    public CricketStandingsApi get() {
        return provideCricketStandingsApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
