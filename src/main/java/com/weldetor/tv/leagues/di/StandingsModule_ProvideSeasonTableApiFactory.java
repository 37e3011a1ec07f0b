/*
 * Lets Dagger obtain a SeasonTableApi: get() reads a Context and a kotlinx Json from the two
 * providers and calls StandingsModule.INSTANCE.provideSeasonTableApi with them, with no caching in
 * this class, so each call reaches the module.
 */
package com.weldetor.tv.leagues.di;

import dagger.internal.Factory;

import android.content.Context;

import com.weldetor.tv.leagues.SeasonTableApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StandingsModule_ProvideSeasonTableApiFactory implements Factory<SeasonTableApi> {
    private final Provider<Context> ctxProvider;
    private final Provider<kotlinx.serialization.json.Json> jsonProvider;

    public StandingsModule_ProvideSeasonTableApiFactory(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    /**
     * Just wraps the providers.
     */
    public static StandingsModule_ProvideSeasonTableApiFactory create(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        return new StandingsModule_ProvideSeasonTableApiFactory(ctxProvider, provider);
    }

    /**
     * Static, so callers with a Context and Json at hand can skip the factory; a null from the
     * module throws NullPointerException via checkNotNullFromProvides.
     */
    public static SeasonTableApi provideSeasonTableApi(Context context, kotlinx.serialization.json.Json json) {
        SeasonTableApi provideSeasonTableApi = StandingsModule.INSTANCE.provideSeasonTableApi(context, json);
        Preconditions.checkNotNullFromProvides(provideSeasonTableApi);
        return provideSeasonTableApi;
    }

    @Override
    public SeasonTableApi get() {
        return provideSeasonTableApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
