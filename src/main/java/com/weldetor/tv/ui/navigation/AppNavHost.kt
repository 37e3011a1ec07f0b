/*
 * Wires each AppDestination class to its screen through type-safe Navigation Compose routes. Route
 * arguments are read back with toRoute. Screens asking for hiltViewModel() get a ViewModel scoped
 * to their back-stack entry, while CategoryHome is given the caller's ChannelTabViewModel. Gate
 * screens call leaveGate, which goes to LiveHome and removes the gate from the back stack.
 */
package com.weldetor.tv.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.weldetor.tv.following.FollowingScreenRoute
import com.weldetor.tv.leagues.LeagueDetailScreen
import com.weldetor.tv.leagues.LeagueSport
import com.weldetor.tv.leagues.LeaguesHubScreen
import com.weldetor.tv.ui.screen.CategoryScreenRoute
import com.weldetor.tv.ui.screen.HighlightScreenRoute
import com.weldetor.tv.ui.screen.LiveScreenRoute
import com.weldetor.tv.ui.screen.MaintenanceScreen
import com.weldetor.tv.ui.screen.PlaylistDetailScreen
import com.weldetor.tv.ui.screen.PromoGateScreen
import com.weldetor.tv.ui.screen.SearchScreen
import com.weldetor.tv.ui.screen.SupportGateScreen
import com.weldetor.tv.ui.screen.UpdateScreenRoute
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
    // startDestination defaults to Splash, but callers may start elsewhere.
    NavHost(navController = navController, startDestination = startDestination, modifier = modifier) {
        composable<AppDestination.Splash> { SplashScreen() }
        // hiltViewModel() here is scoped to this back-stack entry, so the ViewModel lives as long
        // as the entry does.
        composable<AppDestination.LiveHome> { LiveScreenRoute(hiltViewModel()) }
        composable<AppDestination.HighlightHome> { HighlightScreenRoute(hiltViewModel()) }
        // The shared ChannelTabViewModel comes from the caller, so its state outlives this
        // destination. The navController is passed so the screen can navigate itself.
        composable<AppDestination.CategoryHome> { CategoryScreenRoute(channelTabViewModel, navController) }
        // The selected item's id, name, logo and m3uUrl become PlaylistDetail route arguments,
        // which the next line reads back.
        composable<AppDestination.Search> { SearchScreen(onBackClick, true, { navController.navigate(AppDestination.PlaylistDetail(it.id, it.name, it.logo, it.m3uUrl)) }, hiltViewModel()) }
        // navigateUp returns to whichever screen opened the playlist.
        composable<AppDestination.PlaylistDetail> { it.toRoute<AppDestination.PlaylistDetail>().let { r -> PlaylistDetailScreen(r.name, r.logo, r.m3uUrl, { navController.navigateUp() }, hiltViewModel()) } }
        // Leaving the gate pops Maintenance inclusively while opening LiveHome, so Back cannot
        // return to the gate.
        composable<AppDestination.Maintenance> { entry ->
            MaintenanceScreen(entry.toRoute<AppDestination.Maintenance>().message) { navController.leaveGate<AppDestination.Maintenance>() }
        }
        composable<AppDestination.Update> { it.toRoute<AppDestination.Update>().let { u -> UpdateScreenRoute(u.downloadUrl, u.webUrl, u.message, u.versionName) } }
        composable<AppDestination.PromoGate> { PromoGateScreen { navController.leaveGate<AppDestination.PromoGate>() } }
        composable<AppDestination.SupportGate> { SupportGateScreen { navController.leaveGate<AppDestination.SupportGate>() } }
        // A hub row hands on its follow key "<sport>:<id>"; the route keeps the sport as text.
        composable<AppDestination.StandingsHome> { LeaguesHubScreen({ key, _ -> navController.navigate(AppDestination.LeagueDetail(key.substringBefore(':'), key.substringAfter(':').toInt())) }) }
        // A route built from the key "abc:39" holds sport "abc" and id 39. Here the sport is
        // uppercased to "ABC" and must match a LeagueSport constant exactly, or valueOf throws
        // IllegalArgumentException.
        composable<AppDestination.LeagueDetail> { it.toRoute<AppDestination.LeagueDetail>().let { r -> LeagueDetailScreen(LeagueSport.valueOf(r.sport.uppercase()), r.leagueId, { navController.navigateUp() }) } }
        composable<AppDestination.FollowingHome> { FollowingScreenRoute() }
    }
}

/** A gate hands on to the Live tab and leaves the back stack. */
private inline fun <reified T : Any> NavHostController.leaveGate() =
    navigate(AppDestination.LiveHome) { popUpTo<T> { inclusive = true } }
