/*
 * Decides where the app goes after the splash screen at launch, using the shared
 * ConfigRepository.config, the activity's baseUrlHolder and pendingNotifScreen, and the
 * "weldetor_config" preferences. mainAppLaunch waits for the navigation host. It then either
 * navigates at once from a usable cached config and refreshes the config in the background, or
 * fetches the config first and passes the result to MainAppAfterFetch. Each path picks a promo
 * gate first, then a support gate, then the destination for a pending notification. Every
 * navigation pops Splash inclusively, so Back never returns to it.
 */
package com.weldetor.tv

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.ui.navigation.AppDestination
import com.weldetor.tv.ui.navigation.AppState
import com.weldetor.tv.ui.viewnodel.ConfigViewModel
import com.weldetor.tv.util.GateSession
import com.weldetor.tv.util.PromoGateManager
import com.weldetor.tv.util.SplashAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun mainAppLaunch(scope: CoroutineScope, appState: AppState, activity: MainActivity, context: Context, configViewModel: ConfigViewModel) {
    val appStartTime = System.currentTimeMillis()

    // Step 1: FCM topics
    FirebaseMessaging.getInstance().subscribeToTopic("all_apps")
    FirebaseMessaging.getInstance().subscribeToTopic("010")

    // Step 2: Wait up to 5 s for NavHost to be ready
    var waitCount = 0
    // waitCount counts milliseconds, so this polls about 100 times at 50 ms steps before giving
    // up.
    while (appState.navHostController.currentBackStackEntry == null && waitCount < 5000) {
        delay(50L)
        waitCount += 50
    }
    // If there is still no back stack entry, it returns without fetching or navigating, and the
    // splash screen stays.
    if (appState.navHostController.currentBackStackEntry == null) return

    // Step 3: Without a usable cached config, fetch it before navigating
    val cached = ConfigRepository.config
    val hasCachedUrl = cached.api_base_url.startsWith("http")
    // Every condition must hold to skip the fetch. For example, a cached min_supported_version of
    // 73 fails the check, so the fetch path can show the update screen.
    val canProceedNoCache = hasCachedUrl && !cached.maintenance_mode && !cached.force_update && cached.min_supported_version <= 72
    if (!canProceedNoCache) {
        // MainAppAfterFetch receives only whether the fetch succeeded, and it re-reads
        // ConfigRepository.config either way.
        MainAppAfterFetch(configViewModel.fetchConfig(), appState, activity, context)
        return
    }

    // The holder gets the cached URLs before any navigation, so the next screens have a base URL
    // to use.
    activity.baseUrlHolder.baseUrl = cached.api_base_url
    activity.baseUrlHolder.backupUrl = cached.api_backup_url

    val config = ConfigRepository.config

    // Step 4: Check promo/support gates before navigating to home
    val hasPromo = config.promo_gate_enabled &&
            !config.promo_gate_image.isBlank() &&
            PromoGateManager.shouldShow(context, config.promo_gate_interval_hours)
    // Because of !hasPromo, at most one gate is chosen. Short-circuiting means each manager is
    // consulted only when its gate is enabled.
    val hasSupport = !hasPromo && config.splash_support_enabled &&
            SplashAdManager.shouldShow(context, config.splash_support_interval_hours, config.splash_support_interval_unit)

    // Mark that a full-screen gate is being shown
    if (hasPromo || hasSupport) {
        // The flag is set before navigating to either gate.
        GateSession.INSTANCE.setFullScreenGateShown(true)
    }

    // Step 5: Enforce 1500ms minimum wait
    val elapsed = System.currentTimeMillis() - appStartTime
    // Elapsed time includes the NavHost wait. For example, 400 ms elapsed gives a 1100 ms delay,
    // and more than 1500 ms gives none. Only this cached path enforces the minimum.
    if (elapsed < 1500) {
        delay(1500 - elapsed)
    }

    when {
        hasPromo -> {
            appState.navHostController.navigate(AppDestination.PromoGate) { popUpTo(AppDestination.Splash) { inclusive = true } }
        }
        hasSupport -> {
            appState.navHostController.navigate(AppDestination.SupportGate) { popUpTo(AppDestination.Splash) { inclusive = true } }
        }
        else -> {
            // The pending screen is read and then cleared, so it is used once. It may be null.
            val navNotifTarget = activity.pendingNotifScreen
            activity.pendingNotifScreen = null
            appState.navHostController.navigate(notifScreenToDestination(navNotifTarget)) { popUpTo(AppDestination.Splash) { inclusive = true } }
        }
    }

    // Step 6: Refresh the config in the background after navigation
    scope.launch {
        // This refresh runs after navigation has happened. It only updates the URLs and never
        // navigates again, even if the new config turns on maintenance_mode.
        if (configViewModel.fetchConfig()) {
            val newUrl = ConfigRepository.config.api_base_url
            val newBackup = ConfigRepository.config.api_backup_url
            activity.baseUrlHolder.baseUrl = newUrl
            activity.baseUrlHolder.backupUrl = newBackup
            // The URLs are saved to private preferences under the same keys used in
            // MainAppAfterFetch.
            context.getSharedPreferences("weldetor_config", Context.MODE_PRIVATE)
                .edit().putString("api_base_url", newUrl)
                .putString("api_backup_url", newBackup).apply()
        }
    }
}

/**
 * Handles the config fetched at launch: stores the new URLs and navigates to
 * maintenance, update, a promo/support gate or the start destination.
 */
private suspend fun MainAppAfterFetch(fetched: Boolean, appState: AppState, activity: MainActivity, context: Context) {
    if (fetched) {
        val newUrl = ConfigRepository.config.api_base_url
        val newBackup = ConfigRepository.config.api_backup_url
        activity.baseUrlHolder.baseUrl = newUrl
        activity.baseUrlHolder.backupUrl = newBackup
        context.getSharedPreferences("weldetor_config", Context.MODE_PRIVATE)
            .edit().putString("api_base_url", newUrl)
            .putString("api_backup_url", newBackup).apply()
    }
    // When the fetch failed, this is whatever config the repository already held.
    val config = ConfigRepository.config

    when {
        // Maintenance is checked first, so it wins when both maintenance and an update apply.
        config.maintenance_mode -> {
            appState.navHostController.navigate(AppDestination.Maintenance(config.maintenance_message)) { popUpTo(AppDestination.Splash) { inclusive = true } }
        }
        config.force_update || config.min_supported_version > 72 -> {
            appState.navHostController.navigate(AppDestination.Update(
                config.apk_download_url, config.app_update_url, config.update_message, config.latestVersionName
            )) { popUpTo(AppDestination.Splash) { inclusive = true } }
        }
        else -> {
            // The gate choice matches the cached path, but no minimum splash delay is applied
            // here.
            val hasPromo = config.promo_gate_enabled &&
                    !config.promo_gate_image.isBlank() &&
                    PromoGateManager.shouldShow(context, config.promo_gate_interval_hours)
            val hasSupport = !hasPromo && config.splash_support_enabled &&
                    SplashAdManager.shouldShow(context, config.splash_support_interval_hours, config.splash_support_interval_unit)

            // Mark that a full-screen gate is being shown
            if (hasPromo || hasSupport) {
                GateSession.INSTANCE.setFullScreenGateShown(true)
            }

            when {
                hasPromo -> {
                    appState.navHostController.navigate(AppDestination.PromoGate) { popUpTo(AppDestination.Splash) { inclusive = true } }
                }
                hasSupport -> {
                    appState.navHostController.navigate(AppDestination.SupportGate) { popUpTo(AppDestination.Splash) { inclusive = true } }
                }
                else -> {
                    val navNotifTarget = activity.pendingNotifScreen
                    activity.pendingNotifScreen = null
                    appState.navHostController.navigate(notifScreenToDestination(navNotifTarget)) { popUpTo(AppDestination.Splash) { inclusive = true } }
                }
            }
        }
    }
}
