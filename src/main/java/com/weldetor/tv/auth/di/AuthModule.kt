/*
 * Provides, in the singleton component, one OkHttp client, one Retrofit built on it, and the three
 * API interfaces created from that Retrofit. Requests go through the client from
 * SecureHttpClientFactory.forOurHosts, and bodies are converted with the injected Json as
 * application/json.
 */
package com.weldetor.tv.auth.di

import android.content.Context
import com.weldetor.tv.auth.data.AuthApi
import com.weldetor.tv.auth.data.FavoriteApi
import com.weldetor.tv.core.network.ApiConfig
import com.weldetor.tv.core.network.SecureHttpClientFactory
import com.weldetor.tv.util.MatchForAppApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The app-API client for sign-in, favourites and match-for-app calls, on the app's own base URL
 * (read once, when the client is first built).
 */
@Module
@InstallIn(SingletonComponent::class)
object AuthModule {

    @Provides @Singleton
    fun provideAuthOkHttpClient(@ApplicationContext ctx: Context): OkHttpClient =
        SecureHttpClientFactory.forOurHosts(ctx).build()

    /**
     * Retrofit.Builder throws if the base URL has a path that does not end in '/'. Relative paths
     * such as api/auth_register.php are resolved against it.
     */
    @Provides @Singleton
    fun provideAuthRetrofit(client: OkHttpClient, json: Json): Retrofit =
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl())
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()

    /**
     * Each create call returns a proxy backed by the same Retrofit and client.
     */
    @Provides @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides @Singleton
    fun provideFavoriteApi(retrofit: Retrofit): FavoriteApi = retrofit.create(FavoriteApi::class.java)

    @Provides @Singleton
    fun provideMatchForAppApi(retrofit: Retrofit): MatchForAppApi =
        retrofit.create(MatchForAppApi::class.java)
}
