/*
 * Dagger factory for ProfileRepository. get resolves the ProfileApi provider and passes the api to
 * newInstance, which constructs a new repository on every call.
 */
package com.weldetor.tv.leagues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
    private final Provider<ProfileApi> apiProvider;

    public ProfileRepository_Factory(Provider<ProfileApi> provider) {
        this.apiProvider = provider;
    }

    /**
     * Static entry point for wiring code; it only wraps the given provider.
     */
    public static ProfileRepository_Factory create(Provider<ProfileApi> provider) {
        return new ProfileRepository_Factory(provider);
    }

    public static ProfileRepository newInstance(ProfileApi profileApi) {
        return new ProfileRepository(profileApi);
    }

    @Override
    public ProfileRepository get() {
        return newInstance(this.apiProvider.get());
    }
}
