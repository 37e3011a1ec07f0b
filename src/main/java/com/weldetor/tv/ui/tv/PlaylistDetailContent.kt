/*
 * Shows the playlist detail destination. It rebuilds the typed PlaylistDetail route from the
 * back-stack entry's arguments. It then hands that route's name, logo and m3u URL to
 * PlaylistDetailScreen, along with an up-navigation callback and a Hilt-provided view model.
 */
package com.weldetor.tv.ui.tv

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.serialization.decodeArguments
import com.weldetor.tv.ui.navigation.AppDestination
import com.weldetor.tv.ui.screen.PlaylistDetailScreen
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel

internal class PlaylistDetailContent(
  private val navController: NavHostController,
) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, backStateEntry: NavBackStackEntry) {
    // Decode the typed route from the entry's arguments
    val args = backStateEntry.arguments ?: Bundle()
    // Pairs each declared argument name with its NavType, so decodeArguments can read each value
    // out of the Bundle under the same name.
    val typeMap = backStateEntry.destination.arguments.mapValues { it.value.type }
    val route = AppDestination.PlaylistDetail.serializer().decodeArguments(args, typeMap)
      // Inside a NavHost, hiltViewModel scopes the view model to this back-stack entry.
      PlaylistDetailScreen(
        route.name,
        route.logo,
        route.m3uUrl,
        { navController.navigateUp() },
        hiltViewModel<PlaylistDetailViewModel>(),
      )
  }
}
