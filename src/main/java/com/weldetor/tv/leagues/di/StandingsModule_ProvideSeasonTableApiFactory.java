package com.weldetor.tv.leagues.di;

import U7.c_2;

import android.content.Context;

import com.weldetor.tv.leagues.SeasonTableApi;

import javax.inject.Provider;

import n8.a_2;

/**
 * Supplies the season table API. No result is held here, since each get fetches both providers and
 * calls the module again.
 */
public final class StandingsModule_ProvideSeasonTableApiFactory implements c_2 {
    private final Provider<Context> ctxProvider;
    private final Provider<M8.c_2> jsonProvider;

    public StandingsModule_ProvideSeasonTableApiFactory(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    public static StandingsModule_ProvideSeasonTableApiFactory create(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        return new StandingsModule_ProvideSeasonTableApiFactory(ctxProvider, provider);
    }

    /**
     * Static entry for callers already holding the context and json value, with no factory
     * instance needed.
     */
    public static SeasonTableApi provideSeasonTableApi(Context context, M8.c_2 json) {
        SeasonTableApi provideSeasonTableApi = StandingsModule.INSTANCE.provideSeasonTableApi(context, json);
        a_2.i(provideSeasonTableApi);
        return provideSeasonTableApi;
    }

    @Override
    public SeasonTableApi get() {
        return provideSeasonTableApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
