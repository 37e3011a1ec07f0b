package com.weldetor.tv.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldetor.tv.auth.data.FavoriteApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthModule_ProvideFavoriteApiFactory implements Factory {
    private final Provider<Retrofit> retrofitProvider;

    public AuthModule_ProvideFavoriteApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static AuthModule_ProvideFavoriteApiFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new AuthModule_ProvideFavoriteApiFactory(retrofitProvider);
    }

    /**
     * Static entry shared with get(), so both paths pass the module's FavoriteApi through Preconditions.checkNotNullFromProvides
     * before returning it.
     */
    public static FavoriteApi provideFavoriteApi(Retrofit retrofit) {
        FavoriteApi result = AuthModule.INSTANCE.provideFavoriteApi(retrofit);
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }

    @Override
    public FavoriteApi get() {
        // No caching here; each call resolves Retrofit again and asks the module for a
        // FavoriteApi.
        return provideFavoriteApi(retrofitProvider.get());
    }
}
