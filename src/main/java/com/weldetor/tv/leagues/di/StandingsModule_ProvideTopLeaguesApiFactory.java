package com.weldetor.tv.leagues.di;

import U7.c_2;

import android.content.Context;

import com.weldetor.tv.leagues.TopLeaguesApi;

import javax.inject.Provider;

import n8.a_2;

/**
 * Supplies the top leagues API. Each get fetches the context and json value afresh, so nothing
 * built earlier is reused here.
 */
public final class StandingsModule_ProvideTopLeaguesApiFactory implements c_2 {
    private final Provider<Context> ctxProvider;
    private final Provider<M8.c_2> jsonProvider;

    public StandingsModule_ProvideTopLeaguesApiFactory(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    public static StandingsModule_ProvideTopLeaguesApiFactory create(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        return new StandingsModule_ProvideTopLeaguesApiFactory(ctxProvider, provider);
    }

    /**
     * Static so the same module call works without building providers first.
     */
    public static TopLeaguesApi provideTopLeaguesApi(Context context, M8.c_2 json) {
        TopLeaguesApi provideTopLeaguesApi = StandingsModule.INSTANCE.provideTopLeaguesApi(context, json);
        a_2.i(provideTopLeaguesApi);
        return provideTopLeaguesApi;
    }

    @Override
    public TopLeaguesApi get() {
        return provideTopLeaguesApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
