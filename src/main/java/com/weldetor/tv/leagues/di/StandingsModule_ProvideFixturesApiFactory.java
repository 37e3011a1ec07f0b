package com.weldetor.tv.leagues.di;

import U7.c_2;

import android.content.Context;

import com.weldetor.tv.leagues.FixturesApi;

import javax.inject.Provider;

import n8.a_2;

/**
 * Supplies the fixtures API. Nothing is stored beyond the two providers, which get queries again
 * on each call.
 */
public final class StandingsModule_ProvideFixturesApiFactory implements c_2 {
    private final Provider<Context> ctxProvider;
    private final Provider<M8.c_2> jsonProvider;

    public StandingsModule_ProvideFixturesApiFactory(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    public static StandingsModule_ProvideFixturesApiFactory create(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        return new StandingsModule_ProvideFixturesApiFactory(ctxProvider, provider);
    }

    /**
     * Callable without an instance when the context and json value are already at hand.
     */
    public static FixturesApi provideFixturesApi(Context context, M8.c_2 json) {
        FixturesApi provideFixturesApi = StandingsModule.INSTANCE.provideFixturesApi(context, json);
        a_2.i(provideFixturesApi);
        return provideFixturesApi;
    }

    @Override
    public FixturesApi get() {
        return provideFixturesApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
