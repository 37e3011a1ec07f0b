package com.weldetor.tv.livescore.di

import android.content.Context
import com.weldetor.tv.core.network.BaseUrlHolder
import com.weldetor.tv.core.network.HostSelectionInterceptor
import com.weldetor.tv.core.network.SecureHttpClientFactory
import com.weldetor.tv.core.network.trustAnchorsSafe
import com.weldetor.tv.livescore.LiveScoreApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** DI for the Live Score API Retrofit instance. */
@Module
@InstallIn(SingletonComponent::class)
object LiveScoreModule {

    /**
     * One Retrofit instance serves the whole app, so every Live Score call goes through this
     * client with the host-selection interceptor and the app's trust anchors applied.
     */
    @Provides
    @Singleton
    fun provideLiveScoreApi(
        json: Json,
        @ApplicationContext ctx: Context,
        baseUrlHolder: BaseUrlHolder,
    ): LiveScoreApi {
        // Client for our hosts with the host-selection interceptor and
        // the app's trust anchors applied.
        val client = SecureHttpClientFactory.forOurHosts(
            ctx,
            listOf(HostSelectionInterceptor(baseUrlHolder)),
        ).trustAnchorsSafe(ctx).build()

        // Retrofit rejects a base URL without a trailing "/". Endpoint paths in LiveScoreApi
        // resolve against this URL before the interceptor sees the request.
        return Retrofit.Builder()
            // Base URL; HostSelectionInterceptor may rewrite the host per request.
            .baseUrl("https://cdn.jsdelivr.net/")
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(LiveScoreApi::class.java)
    }
}
