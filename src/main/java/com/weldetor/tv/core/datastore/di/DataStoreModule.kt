/*
 * Provides, through Hilt's singleton component, the DataStore that saves SettingPreferences to a
 * file. It reads and writes that file with the injected AppSettingsPreferencesSerializer and does
 * its work on the IO dispatcher.
 */
package com.weldetor.tv.core.datastore.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.weldetor.tv.core.datastore.AppSettingsPreferencesSerializer
import com.weldetor.tv.core.network.Dispatcher
import com.weldetor.tv.core.network.StvDispatchers
import com.weldetor.tv.settings.SettingPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    /**
     * Singleton scope is needed because DataStore allows only one active instance per file, and a
     * second one on the same file fails.
     */
    @Singleton
    @Provides
    fun providesUserPreferencesDataStore(
        @ApplicationContext context: Context,
        @Dispatcher(StvDispatchers.IO) ioDispatcher: CoroutineDispatcher,
        appSettingsPreferencesSerializer: AppSettingsPreferencesSerializer,
    ): DataStore<SettingPreferences> =
        DataStoreFactory.create(
            serializer = appSettingsPreferencesSerializer,
            scope = CoroutineScope(ioDispatcher + SupervisorJob()),
        ) {
            // Renaming this file makes the store start from the serializer's default, so settings
            // already saved are no longer read.
            context.dataStoreFile("user_preferences.pb")
        }
}
