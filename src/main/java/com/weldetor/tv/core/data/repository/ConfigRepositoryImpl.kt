/*
 * Pulls the remote configuration from the Api, converts its stv section into AppSettingPreferences
 * and stores it through the preferences data source, which getAppSetting then exposes as a Flow.
 * Stored settings match the server only after fetchConfig has succeeded. Location lookup and
 * message id updates pass straight through to the Api and the data source.
 */
package com.weldetor.tv.core.data.repository

import android.util.Log
import com.weldetor.tv.core.database.entity.mapper.AppSettingsPreferenceMapper.asEntity
import com.weldetor.tv.core.datastore.AppSettingsPreferencesDataSource
import com.weldetor.tv.core.datastore.model.AppSettingPreferences
import com.weldetor.tv.core.model.NetworkResult
import com.weldetor.tv.core.network.Api
import com.weldetor.tv.core.network.Dispatcher
import com.weldetor.tv.core.network.StvDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

internal class ConfigRepositoryImpl @Inject constructor(
    private val api: Api,
    private val appSettingsPreferencesDataSource: AppSettingsPreferencesDataSource,
    @Dispatcher(dispatcher = StvDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
) : ConfigRepository {
    /**
     * Any exception from the request, the mapping or the write is logged and swallowed, so callers
     * cannot tell success from failure. A failure before the write leaves stored settings
     * unchanged.
     */
    override suspend fun fetchConfig() {
        try {
            val response = api.getConfig()
            val dbEntity = response.stv.asEntity()

            appSettingsPreferencesDataSource.updateAppSettings(dbEntity)
            Log.i("123321", response.toString())
        } catch (e: Exception) {
            Log.i("123321", "fetchConfig: ${e.message}")
        }
    }

    override fun getAppSetting(): Flow<AppSettingPreferences> = appSettingsPreferencesDataSource.getAppSettings()

    /**
     * Only exceptions thrown while obtaining the Flow are caught here; errors raised later, while
     * it is collected, reach the collector. On failure the returned Flow emits a single null.
     */
    override suspend fun getLocation(): Flow<NetworkResult?> {
        return try {
            api.getCountryLocation()
        } catch (e: Exception) {
            Log.i("123321", "getLocation error: ${e.message}")
            flowOf(null)
        }
    }

    override suspend fun updateMessageId(messageId: Int) {
        appSettingsPreferencesDataSource.updateMessageId(messageId)
    }
}
