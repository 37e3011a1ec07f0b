/*
 * Builds the app's HTTP stack as Hilt singletons: one shared Json configuration, a BaseUrlHolder
 * seeded from stored preferences or SecureHosts defaults, and one OkHttpClient that carries an
 * interceptor chain and TLS pinning. The Retrofit instance that creates Api is built on that
 * client. FeedFallbackApi gets its own lighter client and Retrofit, based at the jsdelivr CDN.
 * Both Retrofit instances use the same converter and ApiResultCallAdapterFactory.
 */
package com.weldetor.tv.core.network.di

import android.content.Context

import com.weldetor.tv.core.network.Api
import com.weldetor.tv.core.network.ApiResultCallAdapterFactory
import com.weldetor.tv.core.network.BaseUrlHolder
import com.weldetor.tv.core.network.EdgeFailoverInterceptor
import com.weldetor.tv.core.network.FeedDecryptInterceptor
import com.weldetor.tv.core.network.FeedFallbackApi
import com.weldetor.tv.core.network.HmacSigningInterceptor
import com.weldetor.tv.core.network.HostSelectionInterceptor
import com.weldetor.tv.core.network.ResponseDecryptInterceptor
import com.weldetor.tv.core.network.SecureHosts
import com.weldetor.tv.core.network.TlsPinning

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Network DI module.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    private val DEFAULT_BASE_URL = SecureHosts.defaultBaseUrl
    private val DEFAULT_BACKUP_URL = SecureHosts.defaultBackupUrl

    @Provides
    @Singleton
    fun provideJson(): Json = Json {
        // Extra fields the server adds are skipped instead of failing decoding.
        ignoreUnknownKeys = true
        // Lenient mode accepts JSON that is not strictly well-formed, such as unquoted strings.
        isLenient = true
    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            // At NONE the interceptor logs nothing. Both clients share this instance, so raising
            // the level affects both.
            level = HttpLoggingInterceptor.Level.NONE
        }

    @Provides
    @Singleton
    fun provideUrlInterceptor(baseUrlHolder: BaseUrlHolder): HostSelectionInterceptor =
        HostSelectionInterceptor(baseUrlHolder)

    @Provides
    @Singleton
    fun provideBaseUrlHolder(@ApplicationContext context: Context): BaseUrlHolder {
        // The file name and keys must match whatever code writes these settings.
        val prefs = context.getSharedPreferences("weldetor_config", Context.MODE_PRIVATE)
        // getString may return null, which orEmpty turns into "". A stored "" or "  " then becomes
        // DEFAULT_BASE_URL through ifBlank.
        val primary = prefs.getString("api_base_url", "")
            .orEmpty().ifBlank { DEFAULT_BASE_URL }
        val backup = prefs.getString("api_backup_url", "")
            .orEmpty().ifBlank { DEFAULT_BACKUP_URL }
        // As a singleton this runs once, so preference changes made later are not seen by this
        // holder.
        return BaseUrlHolder(primary).apply { setBackupUrl(backup) }
    }

    /**
     * OkHttp runs these interceptors in the order added for requests and in reverse for responses.
     * Logging sees the request before host selection, FeedDecryptInterceptor sees the response
     * first, and reordering changes what gets signed or decrypted.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        loggingInterceptor: HttpLoggingInterceptor,
        hostSelectionInterceptor: HostSelectionInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .addInterceptor(hostSelectionInterceptor)
        .addInterceptor(EdgeFailoverInterceptor())
        .addInterceptor(HmacSigningInterceptor(context))
        .addInterceptor(ResponseDecryptInterceptor(context))
        .addInterceptor(FeedDecryptInterceptor())
        .apply { TlsPinning.apply(this, context) }
        .build()

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, json: Json): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://placeholder.com/")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .client(client)
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .build()

    /**
     * Api is built on the shared Retrofit, so every call goes through the full interceptor chain
     * above.
     */
    @Provides
    @Singleton
    fun provideNameApi(retrofit: Retrofit): Api = retrofit.create(Api::class.java)

    /**
     * Fallback API served from cdn.jsdelivr.net, with its own minimal client.
     */
    @Provides
    @Singleton
    fun provideFeedFallbackApi(
        loggingInterceptor: HttpLoggingInterceptor,
        json: Json
    ): FeedFallbackApi {
        // Minimal OkHttpClient: only logging and feed decryption.
        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(FeedDecryptInterceptor())
            .build()

        // This client has no host selection, failover, signing, response decryption or TLS
        // pinning, and it reuses the shared Json and call adapter.
        return Retrofit.Builder()
            .baseUrl("https://cdn.jsdelivr.net/")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .client(client)
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .build()
            .create(FeedFallbackApi::class.java)
    }
}
