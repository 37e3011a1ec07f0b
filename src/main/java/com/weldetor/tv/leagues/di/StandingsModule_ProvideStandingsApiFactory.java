package com.weldetor.tv.leagues.di;

import U7.c_2;

import android.content.Context;

import com.weldetor.tv.leagues.StandingsApi;

import javax.inject.Provider;

import n8.a_2;

/**
 * Supplies the standings API. The class holds only the two providers, and every get queries both
 * before calling the module.
 */
public final class StandingsModule_ProvideStandingsApiFactory implements c_2 {
    private final Provider<Context> ctxProvider;
    private final Provider<M8.c_2> jsonProvider;

    public StandingsModule_ProvideStandingsApiFactory(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    public static StandingsModule_ProvideStandingsApiFactory create(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        return new StandingsModule_ProvideStandingsApiFactory(ctxProvider, provider);
    }

    /**
     * Static path to the module call for callers that already have both arguments.
     */
    public static StandingsApi provideStandingsApi(Context context, M8.c_2 json) {
        StandingsApi provideStandingsApi = StandingsModule.INSTANCE.provideStandingsApi(context, json);
        a_2.i(provideStandingsApi);
        return provideStandingsApi;
    }

    @Override
    public StandingsApi get() {
        return provideStandingsApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
