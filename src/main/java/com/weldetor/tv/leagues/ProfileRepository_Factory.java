package com.weldetor.tv.leagues;

import U7.c_2;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements c_2 {
    private final Provider<ProfileApi> apiProvider;

    public ProfileRepository_Factory(Provider<ProfileApi> provider) {
        this.apiProvider = provider;
    }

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
