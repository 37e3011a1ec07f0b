/*
 * Builds the column under the top bar slot: the menu and search top bar, the notice and ticker
 * section, and the event countdown bar. Channel mode suppresses all of them, and the notice,
 * ticker and countdown also require the live home screen.
 */
package com.weldetor.tv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.ui.component.EventCountdownBar
import com.weldetor.tv.ui.component.NoticeSection
import com.weldetor.tv.ui.navigation.AppDestination
import com.weldetor.tv.ui.navigation.AppState
import com.weldetor.tv.util.LiveScheduleBus
import kotlinx.coroutines.launch

/**
 * The AnimatedVisibility content for the top bar, the notice section and the event countdown bar.
 */
internal class MainAppContentLambda(
    private val isInChannelMode: Boolean,
    private val activity: MainActivity,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val drawerState: androidx.compose.material3.DrawerState,
    private val hideTopBarSearch: Boolean,
    private val appState: AppState,
    private val config: AppConfig.Config,
    private val isOnLiveHome: Boolean
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // showTopBar is simply the inverse of channel mode, so in channel mode every element in
        // this column is switched off.
        val showTopBar = !isInChannelMode
        Column(modifier = Modifier.fillMaxWidth()) {
            if (!isInChannelMode) {
                activity.StvTopBar(
                    MainActivity.TopBarLeading.Menu {
                        // DrawerState.open() is a suspend function, so it is launched in the
                        // supplied scope from the click callback.
                        scope.launch { drawerState.open() }
                    },
                    null,
                    !hideTopBarSearch,
                    { navigateToSearch(appState) },
                    true
                )
            }
            // NoticeSection is always composed, but each flag is combined with showTopBar and
            // isOnLiveHome; for example, notice_enabled true while away from live home passes
            // false.
            NoticeSection(
                config.notice_enabled && showTopBar && isOnLiveHome,
                config.notice_text,
                config.ticker_enabled && showTopBar && isOnLiveHome,
                config.ticker_text
            )
            if (showTopBar && isOnLiveHome) {
                EventCountdownBar(
                    config = config,
                    onScheduleClick = if (!config.event_schedule_tournament.isBlank()) {
                        {
                            fireScheduleAndOpenLiveHome(config, appState)
                        }
                    } else {
                        null
                    }
                )
            }
        }
    }

    companion object {
        private fun navigateToSearch(appState: AppState) {
            appState.navHostController.navigate(AppDestination.Search)
        }

        /**
         * The schedule event is fired before any navigation. A substring match on "LiveHome" skips
         * navigation when that screen is already current, and launchSingleTop keeps a second
         * LiveHome from stacking on top.
         */
        private fun fireScheduleAndOpenLiveHome(config: AppConfig.Config, appState: AppState) {
            LiveScheduleBus.fire(config.event_schedule_tournament)
            val route = appState.navHostController.currentDestination?.route
            if (route == null || !route.contains("LiveHome")) {
                appState.navHostController.navigate(AppDestination.LiveHome) {
                    launchSingleTop = true
                }
            }
        }
    }
}
