package com.weldetor.tv.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.weldetor.tv.ui.screen.MaintenanceScreen
import com.weldetor.tv.ui.screen.PromoGateScreen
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
        composable<AppDestination.Maintenance> { entry ->
            MaintenanceScreen(entry.toRoute<AppDestination.Maintenance>().message) { navController.leaveGate<AppDestination.Maintenance>() }
        }
        composable<AppDestination.PromoGate> { PromoGateScreen { navController.leaveGate<AppDestination.PromoGate>() } }
    }
}

/** A gate hands on to the Live tab and leaves the back stack. */
private inline fun <reified T : Any> NavHostController.leaveGate() =
    navigate(AppDestination.LiveHome) { popUpTo<T> { inclusive = true } }
