/*
 * Fetches the config as a suspend step, then applies and saves its API URLs only on success, then
 * checks maintenance before update, so at most one screen change off Splash happens.
 */
package com.weldetor.tv

import android.content.Context
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.ui.navigation.AppDestination
import com.weldetor.tv.ui.navigation.AppState
import com.weldetor.tv.ui.viewnodel.ConfigViewModel

/**
 * Fetches the remote config, stores the API URLs, and routes to the maintenance or
 * update screen when the config asks for it.
 */
internal suspend fun checkConfigAndNavigate(
    configViewModel: ConfigViewModel,
    activity: MainActivity,
    context: Context,
    appState: AppState,
) {
    val fetched = configViewModel.fetchConfig()
    if (fetched) {
        val confUrl = ConfigRepository.config.api_base_url
        val confBackup = ConfigRepository.config.api_backup_url
        activity.baseUrlHolder.setBaseUrl(confUrl)
        activity.baseUrlHolder.setBackupUrl(confBackup)
        context.getSharedPreferences("weldetor_config", Context.MODE_PRIVATE).edit()
            .putString("api_base_url", confUrl)
            .putString("api_backup_url", confBackup)
            .apply()
    }
    // This is read even when the fetch failed, so routing uses whatever config the repository
    // already holds.
    val conf = ConfigRepository.config
    // Version code of this build.
    val versionCode = 72
    // Maintenance wins over update; when neither case matches, nothing navigates.
    when {
        conf.maintenance_mode -> appState.navHostController.navigate(
            AppDestination.Maintenance(message = conf.maintenance_message)
        ) {
            // Removes Splash from the back stack so Back cannot return to it.
            popUpTo(AppDestination.Splash) { inclusive = true }
        }
        // Example: with versionCode 72 and min_supported_version 75, 72 < 75 routes to Update even
        // when force_update is false.
        conf.force_update || (versionCode < conf.min_supported_version) -> {
            appState.navHostController.navigate(
                AppDestination.Update(
                    conf.apk_download_url,
                    conf.app_update_url,
                    conf.update_message,
                    conf.latestVersionName,
                )
            ) {
                popUpTo(AppDestination.Splash) { inclusive = true }
            }
        }
    }
}
