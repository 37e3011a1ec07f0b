package com.weldetor.tv.leagues.di;

import U7.c_2;

import android.content.Context;

import com.weldetor.tv.leagues.LeadersApi;

import javax.inject.Provider;

import n8.a_2;

/**
 * Supplies the leaders API. Each get reads both providers afresh and asks the module for a new
 * result.
 */
public final class StandingsModule_ProvideLeadersApiFactory implements c_2 {
    private final Provider<Context> ctxProvider;
    private final Provider<M8.c_2> jsonProvider;

    public StandingsModule_ProvideLeadersApiFactory(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    public static StandingsModule_ProvideLeadersApiFactory create(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        return new StandingsModule_ProvideLeadersApiFactory(ctxProvider, provider);
    }

    /**
     * Static route to the module call for callers that have the arguments directly.
     */
    public static LeadersApi provideLeadersApi(Context context, M8.c_2 json) {
        LeadersApi provideLeadersApi = StandingsModule.INSTANCE.provideLeadersApi(context, json);
        a_2.i(provideLeadersApi);
        return provideLeadersApi;
    }

    @Override
    public LeadersApi get() {
        return provideLeadersApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
