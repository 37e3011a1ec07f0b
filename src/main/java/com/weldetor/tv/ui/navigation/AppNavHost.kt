package com.weldetor.tv.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.weldetor.tv.ui.screen.splash.SplashScreen
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel

/**
 * The phone shell's navigation graph: one `composable<Route>` line per [AppDestination] route.
 * The launch code leaves [AppDestination.Splash] for a gate or a tab with popUpTo(Splash).
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    startDestination: Any = AppDestination.Splash,
    onBackClick: () -> Unit,
    channelTabViewModel: ChannelTabViewModel,
) {
    NavHost(navController = navController, startDestination = startDestination, modifier = modifier) {
        composable<AppDestination.Splash> { SplashScreen() }
    }
}
