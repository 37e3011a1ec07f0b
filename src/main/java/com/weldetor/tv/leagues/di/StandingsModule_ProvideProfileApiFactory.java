package com.weldetor.tv.leagues.di;

import U7.c_2;

import android.content.Context;

import com.weldetor.tv.leagues.ProfileApi;

import javax.inject.Provider;

import n8.a_2;

/**
 * Supplies the profile API. The class keeps only the two providers, which every get reads again.
 */
public final class StandingsModule_ProvideProfileApiFactory implements c_2 {
    private final Provider<Context> ctxProvider;
    private final Provider<M8.c_2> jsonProvider;

    public StandingsModule_ProvideProfileApiFactory(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    public static StandingsModule_ProvideProfileApiFactory create(Provider<Context> ctxProvider, Provider<M8.c_2> provider) {
        return new StandingsModule_ProvideProfileApiFactory(ctxProvider, provider);
    }

    /**
     * Static so the module call can be made without providers when the context and json value are
     * known.
     */
    public static ProfileApi provideProfileApi(Context context, M8.c_2 json) {
        ProfileApi provideProfileApi = StandingsModule.INSTANCE.provideProfileApi(context, json);
        a_2.i(provideProfileApi);
        return provideProfileApi;
    }

    @Override
    public ProfileApi get() {
        return provideProfileApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
