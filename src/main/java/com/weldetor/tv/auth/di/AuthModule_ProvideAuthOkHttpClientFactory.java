package com.weldetor.tv.auth.di;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import n8.a_2;

import okhttp3.OkHttpClient;

public final class AuthModule_ProvideAuthOkHttpClientFactory implements Factory {
    private final Provider<Context> ctxProvider;

    public AuthModule_ProvideAuthOkHttpClientFactory(Provider<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    public static AuthModule_ProvideAuthOkHttpClientFactory create(Provider<Context> ctxProvider) {
        return new AuthModule_ProvideAuthOkHttpClientFactory(ctxProvider);
    }

    /**
     * Static entry shared with get(), so both paths pass the module's client through a_2.i before
     * returning it.
     */
    public static OkHttpClient provideAuthOkHttpClient(Context ctx) {
        OkHttpClient result = AuthModule.INSTANCE.provideAuthOkHttpClient(ctx);
        a_2.i(result);
        return result;
    }

    @Override
    public OkHttpClient get() {
        // This factory caches nothing; every get() resolves the Context and calls the module
        // again.
        return provideAuthOkHttpClient(ctxProvider.get());
    }
}
