/*
 * Builds a LeadersApi on each get() by fetching a Context and a kotlinx Json from the stored
 * providers and forwarding them to StandingsModule.INSTANCE; the factory itself holds only the two
 * providers.
 */
package com.weldetor.tv.leagues.di;

import dagger.internal.Factory;

import android.content.Context;

import com.weldetor.tv.leagues.LeadersApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StandingsModule_ProvideLeadersApiFactory implements Factory<LeadersApi> {
    private final Provider<Context> ctxProvider;
    private final Provider<kotlinx.serialization.json.Json> jsonProvider;

    public StandingsModule_ProvideLeadersApiFactory(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        this.ctxProvider = ctxProvider;
        this.jsonProvider = provider;
    }

    /**
     * Equivalent to the constructor.
     */
    public static StandingsModule_ProvideLeadersApiFactory create(Provider<Context> ctxProvider, Provider<kotlinx.serialization.json.Json> provider) {
        return new StandingsModule_ProvideLeadersApiFactory(ctxProvider, provider);
    }

    /**
     * checkNotNullFromProvides turns a null module result into a NullPointerException at this
     * point, so injected LeadersApi values are never null.
     */
    public static LeadersApi provideLeadersApi(Context context, kotlinx.serialization.json.Json json) {
        LeadersApi provideLeadersApi = StandingsModule.INSTANCE.provideLeadersApi(context, json);
        Preconditions.checkNotNullFromProvides(provideLeadersApi);
        return provideLeadersApi;
    }

    @Override
    public LeadersApi get() {
        return provideLeadersApi(this.ctxProvider.get(), this.jsonProvider.get());
    }
}
