/*
 * Dagger factory that builds a CricketStandingsRepository from a provider of CricketStandingsApi.
 * The static create wraps a provider in this factory, newInstance builds a repository from a ready
 * api, and get connects the two by resolving the provider and then calling newInstance.
 */
package com.weldetor.tv.leagues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CricketStandingsRepository_Factory implements Factory<CricketStandingsRepository> {
    private final Provider<CricketStandingsApi> apiProvider;

    public CricketStandingsRepository_Factory(Provider<CricketStandingsApi> provider) {
        this.apiProvider = provider;
    }

    public static CricketStandingsRepository_Factory create(Provider<CricketStandingsApi> provider) {
        return new CricketStandingsRepository_Factory(provider);
    }

    public static CricketStandingsRepository newInstance(CricketStandingsApi cricketStandingsApi) {
        return new CricketStandingsRepository(cricketStandingsApi);
    }

    @Override
    public CricketStandingsRepository get() {
        // The api is resolved on each call rather than in the constructor, and newInstance always
        // uses new, so every get returns a separate repository.
        return newInstance(this.apiProvider.get());
    }
}
