/*
 * Suspending startup step that takes an optional destination string. It resolves the string to a
 * TV tab and stores that tab in the shared state. Once the graph has a back stack entry, it
 * navigates to the matching app destination.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.weldetor.tv.ui.navigation.AppDestination
import kotlinx.coroutines.delay

internal suspend fun NavHostController.initialDestEffect(
  initialDest: String?,
  currentDest: MutableState<TvDestination>,
) {
  // A null start destination returns at once and leaves both the state and the back stack
  // untouched.
  val dest = initialDest ?: return
  val destEnum = resolveInitialDest(dest)
  currentDest.value = destEnum
  // Wait until the nav graph is in place before navigating
  while (currentBackStackEntry == null) { delay(16) }
  val appDest: AppDestination = when (destEnum) {
    TvDestination.HIGHLIGHTS -> AppDestination.HighlightHome
    TvDestination.CHANNELS   -> AppDestination.CategoryHome
    TvDestination.SEARCH     -> AppDestination.Search
    TvDestination.MORE       -> AppDestination.More
    else                     -> AppDestination.LiveHome
  }
  navigate(appDest, ::configureNavHost)
}

private fun configureNavHost(options: NavOptionsBuilder) {
    // popUpTo(0) pops back toward the graph start, and launchSingleTop avoids a second copy when
    // the target is already on top.
    options.popUpTo(0)
    options.launchSingleTop = true
}
