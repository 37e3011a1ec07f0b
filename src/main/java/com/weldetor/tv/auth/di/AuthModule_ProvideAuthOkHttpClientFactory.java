package com.weldetor.tv.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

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
     * Static entry shared with get(), so both paths pass the module's client through Preconditions.checkNotNullFromProvides before
     * returning it.
     */
    public static OkHttpClient provideAuthOkHttpClient(Context ctx) {
        OkHttpClient result = AuthModule.INSTANCE.provideAuthOkHttpClient(ctx);
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }

    @Override
    public OkHttpClient get() {
        // This factory caches nothing; every get() resolves the Context and calls the module
        // again.
        return provideAuthOkHttpClient(ctxProvider.get());
    }
}
