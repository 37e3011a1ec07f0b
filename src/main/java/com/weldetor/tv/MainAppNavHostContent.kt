/*
 * Hosts the app's navigation graph in the Scaffold content slot, insets it by the scaffold bars
 * and the on-screen keyboard, and routes back presses to AppState through MainAppOnBackClick.
 */
package com.weldetor.tv

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weldetor.tv.ui.navigation.AppNavHost
import com.weldetor.tv.ui.navigation.AppState
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel

/**
 * The AppNavHost call on the scaffold content.
 */
internal class MainAppNavHostContent(
    private val appState: AppState,
    private val channelTabViewModel: ChannelTabViewModel
) {
    @Composable
    operator fun invoke(padding: androidx.compose.foundation.layout.PaddingValues) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Only the top and bottom values of the Scaffold padding are applied, and start and
            // end are dropped. imePadding comes first in the chain, so the keyboard inset and the
            // bar padding add together.
            AppNavHost(
                navController = appState.navHostController,
                modifier = Modifier.imePadding()
                    .padding(
                        top = padding.calculateTopPadding(),
                        bottom = padding.calculateBottomPadding()
                    ),
                onBackClick = { MainAppOnBackClick(appState).invoke() },
                channelTabViewModel = channelTabViewModel
            )
        }
    }
}
