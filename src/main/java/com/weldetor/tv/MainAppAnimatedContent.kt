/*
 * Fades the top bar area in and out with the app's home state. It rebuilds a MainAppContentLambda
 * from its own constructor values and hosts it inside AnimatedVisibility, and
 * MainAppScaffoldContent places this in the Scaffold's topBar slot.
 */
package com.weldetor.tv

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.ui.navigation.AppState
import kotlinx.coroutines.CoroutineScope

/**
 * The top bar content, faded in and out depending on whether the app is on a home destination.
 */
internal class MainAppAnimatedContent(
    private val appState: AppState,
    private val isInChannelMode: Boolean,
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val drawerState: androidx.compose.material3.DrawerState,
    private val hideTopBarSearch: Boolean,
    private val config: AppConfig.Config,
    private val isOnLiveHome: Boolean
) {
    @Composable
    operator fun invoke() {
        // Visibility follows appState.isHome(), the same check and the same 300 ms fades the
        // bottom bar uses, so both bars appear and disappear together.
        AnimatedVisibility(
            visible = appState.isHome(),
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300))
        ) {
            // this is the AnimatedVisibilityScope receiver of the content block, passed on to the
            // content's invoke.
            MainAppContentLambda(
                isInChannelMode = isInChannelMode,
                activity = activity,
                scope = scope,
                drawerState = drawerState,
                hideTopBarSearch = hideTopBarSearch,
                appState = appState,
                config = config,
                isOnLiveHome = isOnLiveHome
            ).invoke(this)
        }
    }
}
