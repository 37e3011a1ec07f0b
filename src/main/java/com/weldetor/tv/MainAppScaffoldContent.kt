/*
 * Assembles the main screen from a Material 3 Scaffold with the fading top bar, the fading bottom
 * navigation bar and the navigation host as content. The constructor carries every value those
 * pieces need and gives each one only the subset it uses. The wrapper objects are created anew
 * each time a slot composes, so they hold no state between compositions.
 */
package com.weldetor.tv

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.ui.navigation.AppState
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.CoroutineScope

/**
 * The main Scaffold composable content for the main app.
 */
internal class MainAppScaffoldContent(
    private val appState: AppState,
    private val isInChannelMode: Boolean,
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val drawerState: androidx.compose.material3.DrawerState,
    private val hideTopBarSearch: Boolean,
    private val config: AppConfig.Config,
    private val isOnLiveHome: Boolean,
    private val hazeState: HazeState,
    private val channelTabViewModel: ChannelTabViewModel
) {
    @Composable
    operator fun invoke() {
        // Scaffold passes the space taken by its bars to the content slot as PaddingValues (it),
        // and MainAppNavHostContent turns that into top and bottom padding.
        Scaffold(
            containerColor = Color.Unspecified,
            topBar = {
                MainAppAnimatedContent(
                    appState = appState,
                    isInChannelMode = isInChannelMode,
                    activity = activity,
                    scope = scope,
                    drawerState = drawerState,
                    hideTopBarSearch = hideTopBarSearch,
                    config = config,
                    isOnLiveHome = isOnLiveHome
                ).invoke()
            },
            bottomBar = {
                MainAppBottomBarContent(
                    appState = appState,
                    hazeState = hazeState
                ).invoke()
            },
            content = {
                MainAppNavHostContent(
                    appState = appState,
                    channelTabViewModel = channelTabViewModel
                ).invoke(it)
            }
        )
    }
}
