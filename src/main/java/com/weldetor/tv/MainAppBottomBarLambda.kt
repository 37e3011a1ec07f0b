/*
 * Draws the glassmorphic bottom navigation and turns tab selections into top-level navigation
 * through AppState.
 */
package com.weldetor.tv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.weldetor.tv.ui.navigation.AppState
import com.weldetor.tv.ui.navigation.TopLevelDestination
import com.weldetor.tv.ui.navigation.index
import dev.chrisbanes.haze.HazeState

/**
 * The AnimatedVisibility content for the bottom navigation bar.
 */
internal class MainAppBottomBarLambda(
    private val hazeState: HazeState,
    private val appState: AppState
) {
    companion object {
        /**
         * The selected tab index is used directly as a position in appState.topLevelDestination,
         * so the tab order in the bar must match that list's order.
         */
        private fun navigateToTopLevel(appState: AppState, index: Int) {
            val destination: TopLevelDestination = appState.topLevelDestination[index]
            appState.navigateToLevelDestination(destination)
        }
    }

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The highlighted tab is worked out from appState.getCurrentDestination() through index()
        // rather than stored here, so this class keeps no tab state of its own.
        GlassmorphicBottomNavigation(
            hazeState = hazeState,
            index = index(appState.getCurrentDestination()),
            onTabSelected = { index -> navigateToTopLevel(appState, index) }
        )
    }
}
