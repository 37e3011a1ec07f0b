package com.weldetor.tv.auth.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import n8.a_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AuthModule_ProvideAuthRetrofitFactory implements Factory {
    private final Provider<OkHttpClient> clientProvider;

    private final Provider<M8.c_2> jsonProvider;

    public AuthModule_ProvideAuthRetrofitFactory(Provider<OkHttpClient> clientProvider,
            Provider<M8.c_2> jsonProvider) {
        this.clientProvider = clientProvider;
        this.jsonProvider = jsonProvider;
    }

    public static AuthModule_ProvideAuthRetrofitFactory create(
            Provider<OkHttpClient> clientProvider, Provider<M8.c_2> jsonProvider) {
        return new AuthModule_ProvideAuthRetrofitFactory(clientProvider, jsonProvider);
    }

    /**
     * Static entry shared with get(). Both arguments go to AuthModule unchanged, and the result
     * goes through a_2.i before it is returned.
     */
    public static Retrofit provideAuthRetrofit(OkHttpClient client, M8.c_2 json) {
        Retrofit result = AuthModule.INSTANCE.provideAuthRetrofit(client, json);
        a_2.i(result);
        return result;
    }

    @Override
    public Retrofit get() {
        // Both providers are resolved on every call. The factory keeps no Retrofit between calls.
        return provideAuthRetrofit(clientProvider.get(), jsonProvider.get());
    }
}
