/*
 * Builds Retrofit service interfaces for the league and profile screens and hands them to Hilt as
 * app-wide singletons. Every provider except the profile one goes through cdnClient, so those
 * services share the CDN base URL and JSON converter. The profile service repeats the same builder
 * steps against ApiConfig.baseUrl(). The Json instance and application Context come from the
 * dependency graph.
 */
package com.weldetor.tv.leagues.di

import android.content.Context
import com.weldetor.tv.core.network.ApiConfig
import com.weldetor.tv.core.network.SecureHttpClientFactory
import com.weldetor.tv.leagues.CricketStandingsApi
import com.weldetor.tv.leagues.FixturesApi
import com.weldetor.tv.leagues.LeadersApi
import com.weldetor.tv.leagues.ProfileApi
import com.weldetor.tv.leagues.SeasonTableApi
import com.weldetor.tv.leagues.SeasonsApi
import com.weldetor.tv.leagues.StandingsApi
import com.weldetor.tv.leagues.TopLeaguesApi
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

/**
 * Hilt providers for the Leagues feature:
 *  - jsDelivr CDN APIs for standings, fixtures, leaders, seasons and cricket
 *  - ProfileApi on the app's own base URL
 *
 * All clients come from `SecureHttpClientFactory.forOurHosts`.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object StandingsModule {

    private fun cdnClient(
        context: Context,
        json: Json,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(ApiConfig.cdnUrl)
        .client(
            SecureHttpClientFactory.forOurHosts(context).build(),
        )
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    /**
     * The fixtures, standings, leaders, seasons, season table, top leagues and cricket providers
     * differ only in the interface passed to create.
     */
    @Provides @Singleton
    fun provideFixturesApi(@ApplicationContext ctx: Context, json: Json): FixturesApi =
        cdnClient(ctx, json).create(FixturesApi::class.java)

    @Provides @Singleton
    fun provideStandingsApi(@ApplicationContext ctx: Context, json: Json): StandingsApi =
        cdnClient(ctx, json).create(StandingsApi::class.java)

    @Provides @Singleton
    fun provideLeadersApi(@ApplicationContext ctx: Context, json: Json): LeadersApi =
        cdnClient(ctx, json).create(LeadersApi::class.java)

    @Provides @Singleton
    fun provideSeasonsApi(@ApplicationContext ctx: Context, json: Json): SeasonsApi =
        cdnClient(ctx, json).create(SeasonsApi::class.java)

    @Provides @Singleton
    fun provideSeasonTableApi(@ApplicationContext ctx: Context, json: Json): SeasonTableApi =
        cdnClient(ctx, json).create(SeasonTableApi::class.java)

    /**
     * This uses the same client and converter setup as cdnClient, but the base URL comes from
     * ApiConfig.baseUrl(), read once when Hilt first builds this singleton.
     */
    @Provides @Singleton
    fun provideProfileApi(@ApplicationContext ctx: Context, json: Json): ProfileApi =
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl())
            .client(
                SecureHttpClientFactory.forOurHosts(ctx).build(),
            )
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ProfileApi::class.java)

    @Provides @Singleton
    fun provideTopLeaguesApi(@ApplicationContext ctx: Context, json: Json): TopLeaguesApi =
        cdnClient(ctx, json).create(TopLeaguesApi::class.java)

    @Provides @Singleton
    fun provideCricketStandingsApi(@ApplicationContext ctx: Context, json: Json): CricketStandingsApi =
        cdnClient(ctx, json).create(CricketStandingsApi::class.java)
}
