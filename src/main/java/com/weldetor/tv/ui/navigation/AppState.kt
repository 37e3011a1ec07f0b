package com.weldetor.tv.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navOptions

class AppState(
    val navHostController: NavHostController
) {
    
    // Initialize top-level destinations
    val topLevelDestination: List<TopLevelDestination> = TopLevelDestination.entries

    /**
     * Get current destination from the current back stack entry
     */
    @Composable
    fun getCurrentDestination(): NavDestination? {
        // Reading the back stack as state makes the calling composable recompose on every
        // navigation. Returns null until a back stack entry exists.
        return navHostController.currentBackStackEntryAsState().value?.destination
    }

    @Composable
    fun isHome(): Boolean {
        // Case-sensitive substring check on the route string, so any route containing "Home"
        // counts. False when the destination or its route is null.
        return getCurrentDestination()?.route?.contains("Home") ?: false
    }


    /**
     * Each entry maps to exactly one route. The when is exhaustive, so a new enum entry won't
     * compile until it is handled here.
     */
    fun navigateToLevelDestination(topLevelDestination: TopLevelDestination) {
        // Configure top level navigation options, passed to every navigate() below
        val topLevelNavOptions = navOptions {
            // Pop up to the graph's root: the launch code has already popped the start destination (Splash)
            popUpTo(navHostController.graph.id) {
                // Save the state of the popped destinations
                saveState = true
            }

            // Avoid multiple copies of same destination
            launchSingleTop = true

            // Restore state for top level destinations
            restoreState = true
        }

        // Navigate to the specified top-level destination
        // Each case handles navigation to its respective top-level section
        when (topLevelDestination) {
            // Live content destination
            TopLevelDestination.LIVE -> navHostController.navigate(
                route = AppDestination.LiveHome,
                navOptions = topLevelNavOptions
            )

            // Category browsing destination
            TopLevelDestination.CATEGORY -> navHostController.navigate(
                route = AppDestination.CategoryHome,
                navOptions = topLevelNavOptions
            )

            // Highlights destination
            TopLevelDestination.HIGHLIGHT -> navHostController.navigate(
                route = AppDestination.HighlightHome,
                navOptions = topLevelNavOptions
            )

            // Standings and leagues destination
            TopLevelDestination.STANDINGS -> navHostController.navigate(
                route = AppDestination.StandingsHome,
                navOptions = topLevelNavOptions
            )

            // Following destination
            TopLevelDestination.FOLLOWING -> navHostController.navigate(
                route = AppDestination.FollowingHome,
                navOptions = topLevelNavOptions
            )
        }
    }


    /**
     * navigateUp reports through its Boolean whether it navigated. That result is ignored here.
     */
    fun onBackClick() {
        navHostController.navigateUp()
    }
}
