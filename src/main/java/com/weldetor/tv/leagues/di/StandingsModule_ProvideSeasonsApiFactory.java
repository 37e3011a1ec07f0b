package com.weldetor.tv.leagues.di;

import U7.c_2;

import android.content.Context;

import com.weldetor.tv.leagues.SeasonsApi;

import javax.inject.Provider;

import n8.a_2;

/**
 * Supplies the seasons API. Every get reads both providers again, and no instance is stored here.
 */
public final class StandingsModule_ProvideSeasonsApiFactory implements c_2 {
    private final Provider<Context> ctxProvider;
    private final Provider<M8.c_2> jsonProvider;

    public StandingsModule_ProvideSeasonsApiFactory(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    public static StandingsModule_ProvideSeasonsApiFactory create(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        return new StandingsModule_ProvideSeasonsApiFactory(ctxProvider, provider);
    }

    /**
     * Static so code with a context and json value in hand can call the module directly.
     */
    public static SeasonsApi provideSeasonsApi(Context context, M8.c_2 json) {
        SeasonsApi provideSeasonsApi = StandingsModule.INSTANCE.provideSeasonsApi(context, json);
        a_2.i(provideSeasonsApi);
        return provideSeasonsApi;
    }

    @Override
    public SeasonsApi get() {
        return provideSeasonsApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
