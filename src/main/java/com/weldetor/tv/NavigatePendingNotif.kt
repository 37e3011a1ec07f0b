package com.weldetor.tv

import com.weldetor.tv.ui.navigation.AppDestination
import com.weldetor.tv.ui.navigation.AppState

internal fun navigatePendingNotif(activity: MainActivity, appState: AppState) {
    val screen = activity.pendingNotifScreen ?: return
    val route = appState.navHostController.currentDestination?.route
    // Only leave the home screen for a pending notification target.
    if (route == null || !route.contains("Home")) return

    appState.navHostController.navigate(notifScreenToDestination(screen)) {
        launchSingleTop = true
        restoreState = true
    }
    // Cleared only after navigating, so a target that arrives off the home screen stays pending
    // for a later call.
    activity.pendingNotifScreen = null
}

/**
 * The route a push's `screen` value names (the words the TV shell takes too); none or any other
 * word opens Live.
 */
internal fun notifScreenToDestination(screen: String?): Any =
    when (screen?.lowercase()?.trim()) {
        "highlight", "highlights" -> AppDestination.HighlightHome
        "category", "channel", "categories", "channels" -> AppDestination.CategoryHome
        else -> AppDestination.LiveHome
    }
