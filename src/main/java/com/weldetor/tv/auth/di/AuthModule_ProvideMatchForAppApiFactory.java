package com.weldetor.tv.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldetor.tv.util.MatchForAppApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthModule_ProvideMatchForAppApiFactory implements Factory {
    private final Provider<Retrofit> retrofitProvider;

    public AuthModule_ProvideMatchForAppApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static AuthModule_ProvideMatchForAppApiFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new AuthModule_ProvideMatchForAppApiFactory(retrofitProvider);
    }

    /**
     * Static entry shared with get(), so both paths pass the module's MatchForAppApi through Preconditions.checkNotNullFromProvides
     * before returning it.
     */
    public static MatchForAppApi provideMatchForAppApi(Retrofit retrofit) {
        MatchForAppApi result = AuthModule.INSTANCE.provideMatchForAppApi(retrofit);
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }

    @Override
    public MatchForAppApi get() {
        // No caching here; each call resolves Retrofit again and asks the module for a
        // MatchForAppApi.
        return provideMatchForAppApi(retrofitProvider.get());
    }
}
