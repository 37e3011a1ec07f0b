/*
 * Creates and remembers the AppState, and maps the current destination to a top-level section by
 * searching its route for enum constant names, giving either a tab index or an in-hierarchy test.
 */
package com.weldetor.tv.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.rememberCoroutineScope

@Composable
fun rememberAppState(
    scope: CoroutineScope = rememberCoroutineScope(),
    navHostController: NavHostController = rememberNavController(),
): AppState {
    // Keyed on both arguments, so a new AppState is built when either changes; the scope only
    // serves as a key.
    return remember(navHostController, scope) {
        AppState(
            navHostController = navHostController
        )
    }
}


fun index(current: NavDestination?): Int {
    if(current == null){
        return 0
    }
    // The first match in entry order wins; e.g. a route containing "StandingsHome" matches
    // STANDINGS and gives 3, while no match falls back to 0, the same as LIVE.
    val index = TopLevelDestination.entries.indexOfFirst {
        current.route?.contains(it.name, ignoreCase = true) == true
    }
    return if(index >= 0)index else 0
}

fun isTopLevelDestinationInHierarchy(currentDestination: NavDestination?, destination: TopLevelDestination): Boolean =
    currentDestination?.hierarchy?.any {
        it.route?.contains(destination.name, true) ?: false
    } ?: false
