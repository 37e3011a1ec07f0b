package com.weldetor.tv.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AuthModule_ProvideAuthRetrofitFactory implements Factory {
    private final Provider<OkHttpClient> clientProvider;

    private final Provider<Json> jsonProvider;

    public AuthModule_ProvideAuthRetrofitFactory(Provider<OkHttpClient> clientProvider,
            Provider<Json> jsonProvider) {
        this.clientProvider = clientProvider;
        this.jsonProvider = jsonProvider;
    }

    public static AuthModule_ProvideAuthRetrofitFactory create(
            Provider<OkHttpClient> clientProvider, Provider<Json> jsonProvider) {
        return new AuthModule_ProvideAuthRetrofitFactory(clientProvider, jsonProvider);
    }

    /**
     * Static entry shared with get(). Both arguments go to AuthModule unchanged, and the result
     * goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static Retrofit provideAuthRetrofit(OkHttpClient client, Json json) {
        Retrofit result = AuthModule.INSTANCE.provideAuthRetrofit(client, json);
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }

    @Override
    public Retrofit get() {
        // Both providers are resolved on every call. The factory keeps no Retrofit between calls.
        return provideAuthRetrofit(clientProvider.get(), jsonProvider.get());
    }
}
