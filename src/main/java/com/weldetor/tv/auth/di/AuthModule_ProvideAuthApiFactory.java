package com.weldetor.tv.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldetor.tv.auth.data.AuthApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthModule_ProvideAuthApiFactory implements Factory {
    private final Provider<Retrofit> retrofitProvider;

    public AuthModule_ProvideAuthApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static AuthModule_ProvideAuthApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new AuthModule_ProvideAuthApiFactory(retrofitProvider);
    }

    /**
     * Static so it can be called without a factory instance. get() routes through here, so both
     * paths pass the module's result through Preconditions.checkNotNullFromProvides.
     */
    public static AuthApi provideAuthApi(Retrofit retrofit) {
        AuthApi result = AuthModule.INSTANCE.provideAuthApi(retrofit);
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }

    @Override
    public AuthApi get() {
        // Nothing is cached; each get() asks the provider for a Retrofit and calls the module
        // again.
        return provideAuthApi(retrofitProvider.get());
    }
}
