package com.weldetor.tv

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import com.weldetor.tv.ui.navigation.AppState
import dev.chrisbanes.haze.HazeState

/**
 * The AnimatedVisibility for the bottom bar. Shows or hides the bar depending on whether the app is on a home destination.
 */
internal class MainAppBottomBarContent(
    private val appState: AppState,
    private val hazeState: HazeState
) {
    @Composable
    operator fun invoke() {
        // This uses the same isHome() check and 300 ms fades as the top bar, so both bars appear
        // and disappear together.
        AnimatedVisibility(
            visible = appState.isHome(),
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300))
        ) {
            // The visibility scope is passed through but not read.
            MainAppBottomBarLambda(
                hazeState = hazeState,
                appState = appState
            ).invoke(this)
        }
    }
}
