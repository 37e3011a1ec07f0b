/*
 * Dagger factory for LeadersRepository. It holds a provider of LeadersApi, and get resolves that
 * provider and passes the api to newInstance, which always constructs a new repository.
 */
package com.weldetor.tv.leagues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeadersRepository_Factory implements Factory<LeadersRepository> {
    private final Provider<LeadersApi> apiProvider;

    public LeadersRepository_Factory(Provider<LeadersApi> provider) {
        this.apiProvider = provider;
    }

    /**
     * Static entry point for wiring code; it adds nothing beyond calling the constructor.
     */
    public static LeadersRepository_Factory create(Provider<LeadersApi> provider) {
        return new LeadersRepository_Factory(provider);
    }

    public static LeadersRepository newInstance(LeadersApi leadersApi) {
        return new LeadersRepository(leadersApi);
    }

    @Override
    public LeadersRepository get() {
        return newInstance(this.apiProvider.get());
    }
}
